// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: the codec of a model property's settings; unit() has none and always gives its one value. Not the real implementation.
package com.mojang.serialization;

public abstract class MapCodec<A> {
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public String toString() {
                return "MapCodec[unit " + value + "]";
            }
        };
    }
}
