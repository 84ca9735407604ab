// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlags: the feature flags the mod names. Not the real implementation.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag();
}
