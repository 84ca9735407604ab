// Stand-in for DataFixerUpper's com.mojang.serialization.PrimitiveCodec: a codec for an immutable plain value kept as it is. Not the real implementation.
package com.mojang.serialization;

public interface PrimitiveCodec<A> extends Codec<A> {
    /**
     * Stores values as they are rather than through DynamicOps.
     */
    static <A> PrimitiveCodec<A> of(Class<A> type) {
        return new PrimitiveCodec<>() {
            @Override
            public Object encode(A value) {
                return type.cast(value);
            }

            @Override
            public A decode(Object stored) {
                return type.cast(stored);
            }
        };
    }
}
