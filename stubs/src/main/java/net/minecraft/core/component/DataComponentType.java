// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType: the type (key) of one data component, named by its registry id.
// Not the real implementation: stacks are saved and sent as copies, so the codecs given to the builder are not kept.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * The builder here ignores both codecs, unlike Minecraft's, which keeps them for saving and
 * syncing the component.
 */
public interface DataComponentType<T> {
    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) {
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new Simple<>();
        }
    }

    class Simple<T> implements DataComponentType<T> {
    }
}
