// Stand-in for Minecraft's net.minecraft.world.item.component.Weapon: marks a melee weapon and how much durability a hit costs. Not the real implementation.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack) {
}
