/*
 * Declares a select model property over integers whose get returns 0 for every stack, holder and
 * display context.
 */
package dev.fable.fablemod.util.model_properties;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record PactIndex() implements SelectItemModelProperty<Integer> {

    @Override
    public @Nullable Integer get(ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity user,
                                 int seed, ItemDisplayContext displayContext) {
        // No argument is read, so the reported value is always the constant 0 whatever the stack
        // holds.
        return 0;
    }

    @Override
    public Codec<Integer> valueCodec() {
        return null;
    }

    @Override
    public Type<? extends SelectItemModelProperty<Integer>, Integer> type() {
        return null;
    }
}
