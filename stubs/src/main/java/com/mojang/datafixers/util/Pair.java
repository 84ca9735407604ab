// Stand-in for DataFixerUpper's com.mojang.datafixers.util.Pair: two values. Not the real implementation.
package com.mojang.datafixers.util;

import java.util.Objects;

/**
 * Lacks getFirst and getSecond, which the library's Pair provides.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Pair<?, ?> other && Objects.equals(first, other.first) && Objects.equals(second, other.second));
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
