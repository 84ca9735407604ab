// Stand-in for Minecraft's net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty: a value read from a stack that picks an item model case. Not the real implementation.
package net.minecraft.client.renderer.item.properties.select;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface SelectItemModelProperty<T> {
    @Nullable
    T get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext);

    Codec<T> valueCodec();

    Type<? extends SelectItemModelProperty<T>, T> type();

    /**
     * The codec of the property itself and the codec of the values its cases are keyed by.
     */
    record Type<P extends SelectItemModelProperty<T>, T>(MapCodec<P> propertyCodec, Codec<T> valueCodec) {
        public static <P extends SelectItemModelProperty<T>, T> Type<P, T> create(MapCodec<P> propertyCodec, Codec<T> valueCodec) {
            return new Type<>(propertyCodec, valueCodec);
        }
    }
}
