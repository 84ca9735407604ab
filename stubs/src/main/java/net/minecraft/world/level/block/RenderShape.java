// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape: how a block is drawn (nothing is drawn in the stand-in). Not the real implementation.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
