// Stand-in for Minecraft's net.minecraft.stats.StatType: a kind of statistic; it hands out one Stat per value. Not the real implementation.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public final class StatType<T> {
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public synchronized Stat<T> get(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>());
    }
}
