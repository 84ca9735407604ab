// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: a (data-driven) enchantment; only its maximum level is kept. Not the real implementation.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
    public int getMaxLevel() {
        return this.maxLevel;
    }
}
