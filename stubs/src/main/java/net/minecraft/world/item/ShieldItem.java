// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem: a shield; the blocking itself comes from its BLOCKS_ATTACKS component. Not the real implementation.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
