// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a kind of fluid (what a bucket holds). Not the real implementation.
package net.minecraft.world.level.material;

public class Fluid {
}
