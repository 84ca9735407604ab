// Stand-in for Minecraft's net.minecraft.world.WorldlyContainer: a container that tells which slots each side reaches. Not the real implementation.
package net.minecraft.world;

import net.minecraft.core.Direction;

public interface WorldlyContainer extends Container {
    int[] getSlotsForFace(Direction side);
}
