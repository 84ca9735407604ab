// Stand-in for Minecraft's net.minecraft.world.item.BucketItem: a bucket and the fluid it holds. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

/**
 * Unlike Minecraft's bucket, using this one neither scoops up nor places fluid.
 */
public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }
}
