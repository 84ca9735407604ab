/*
 * Supplies an item model selector that picks a model variant by an integer read from the stack
 * through TitanBowItem.getArrowIndicator, registered through TYPE and serialized as a plain int.
 */
package dev.fable.fablemod.util.model_properties;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import dev.fable.fablemod.items.TitanBowItem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record ArrowIndex() implements SelectItemModelProperty<Integer> {

    /**
     * The record has no fields, so its map codec is a unit that always decodes to one fresh
     * instance, while selected values travel as ints.
     */
    public static final SelectItemModelProperty.Type<ArrowIndex, Integer> TYPE = SelectItemModelProperty.Type.create(MapCodec.unit(new ArrowIndex()), Codec.INT);

    @Override
    public @Nullable Integer get(ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity user,
                                 int seed, ItemDisplayContext displayContext) {
        // Only the stack matters here; world, holder, seed and display context are ignored.
        return TitanBowItem.getArrowIndicator(stack);
    }

    @Override
    public Codec<Integer> valueCodec() {
        return Codec.INT;
    }

    @Override
    public SelectItemModelProperty.Type<? extends SelectItemModelProperty<Integer>, Integer> type() {
        return TYPE;
    }
}
