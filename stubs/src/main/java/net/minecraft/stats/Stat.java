// Stand-in for Minecraft's net.minecraft.stats.Stat: one statistic, a stat type applied to a value (e.g. "item used" for one item); only its identity counts here. Not the real implementation.
package net.minecraft.stats;

/**
 * Unlike the game's, this stub holds neither its type nor its value.
 */
public final class Stat<T> {
}
