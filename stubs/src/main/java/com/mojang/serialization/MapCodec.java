// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: the codec of a model property's settings; nothing decodes them here, so it holds nothing. Not the real implementation.
package com.mojang.serialization;

public abstract class MapCodec<A> {
    public static <A> MapCodec<A> unit(A value) {
        // The value is ignored and nothing is kept, unlike the library's unit codec.
        return new MapCodec<>() {};
    }
}
