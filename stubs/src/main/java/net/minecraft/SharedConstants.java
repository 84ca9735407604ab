// Stand-in for Minecraft's net.minecraft.SharedConstants: the version of the game the stand-in plays (1.21.11). Not the real implementation.
package net.minecraft;

public final class SharedConstants {
    /**
     * The version is fixed here; the game reads it from its bundled version data.
     */
    private static final WorldVersion CURRENT_VERSION = () -> "1.21.11";

    public static WorldVersion getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
