// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag: one named game feature switch. Not the real implementation.
package net.minecraft.world.flag;

public final class FeatureFlag {
    private final String name;

    FeatureFlag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
