// Stand-in for Minecraft's net.minecraft.WorldVersion: the game version, by name. Not the real implementation.
package net.minecraft;

public interface WorldVersion {
    String name();
}
