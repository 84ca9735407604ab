// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag: one game feature switch. Not the real implementation.
package net.minecraft.world.flag;

/**
 * The body is empty here, unlike Minecraft's flag, which keeps its universe and bit mask.
 */
public final class FeatureFlag {
}
