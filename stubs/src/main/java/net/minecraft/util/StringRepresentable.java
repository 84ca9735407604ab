// Stand-in for Minecraft's net.minecraft.util.StringRepresentable: a value with a serialized name; fromEnum gives a codec over the names. Not the real implementation.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new LinkedHashMap<>();

        EnumCodec(E[] values) {
            for (E value : values) {
                byName.put(value.getSerializedName(), value);
            }
        }

        @Override
        public Object encode(E value) {
            return value.getSerializedName();
        }

        @Override
        public E decode(Object stored) {
            // An unknown name throws here, while the real codec returns an error result instead.
            E value = byName.get((String) stored);
            if (value == null) {
                throw new IllegalArgumentException("Unknown element name: " + stored);
            }
            return value;
        }
    }
}
