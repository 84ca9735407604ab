// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: turns a value into the form a CompoundTag keeps and back.
// Not the real implementation: the stored form is a plain Java value (Integer, Long, String, CompoundTag, ...) or a private copy of the value.
package com.mojang.serialization;

public interface Codec<A> {
    PrimitiveCodec<Integer> INT = PrimitiveCodec.of(Integer.class);
    PrimitiveCodec<Long> LONG = PrimitiveCodec.of(Long.class);

    /** The form a CompoundTag keeps for the value; later changes to the value must not reach it. */
    Object encode(A value);

    /** The value from its stored form. */
    A decode(Object stored);
}
