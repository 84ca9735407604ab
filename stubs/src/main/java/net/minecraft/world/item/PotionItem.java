// Stand-in for Minecraft's net.minecraft.world.item.PotionItem: an item holding potion contents (drinking and throwing are not modelled). Not the real implementation.
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }
}
