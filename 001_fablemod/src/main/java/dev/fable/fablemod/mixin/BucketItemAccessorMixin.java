/*
 * Exposes the bucket's private content field as getFluid, so other code can read which fluid a
 * BucketItem holds.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@SuppressWarnings("unused")
@Mixin(BucketItem.class)
public interface BucketItemAccessorMixin {
    @Accessor("content")
    Fluid getFluid();
}
