// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet: the set of features something needs. Not the real implementation.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlagSet {
    private final Set<FeatureFlag> flags;

    private FeatureFlagSet(Set<FeatureFlag> flags) {
        this.flags = flags;
    }

    public static FeatureFlagSet of(FeatureFlag flag) {
        return new FeatureFlagSet(Set.of(flag));
    }
}
