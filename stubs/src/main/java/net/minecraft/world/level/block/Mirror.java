// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: mirroring across the x axis (LEFT_RIGHT: north and south swap) or the z axis (FRONT_BACK: east and west swap). Not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The rotation that takes the direction to its mirror image. */
    public Rotation getRotation(Direction direction) {
        boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
        boolean alongX = direction == Direction.EAST || direction == Direction.WEST;
        if ((this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && alongX)) {
            return Rotation.CLOCKWISE_180;
        }
        return Rotation.NONE;
    }
}
