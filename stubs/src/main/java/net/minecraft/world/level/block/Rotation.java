// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: quarter turns around the vertical axis. Not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    /**
     * Unlike Minecraft's Rotation, this enum has no COUNTERCLOCKWISE_90.
     */
    CLOCKWISE_180(2);

    private static final Direction[] CLOCKWISE = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    /** Turns a horizontal direction; up and down stay. */
    public Direction rotate(Direction direction) {
        for (int i = 0; i < CLOCKWISE.length; i++) {
            if (CLOCKWISE[i] == direction) {
                return CLOCKWISE[(i + this.quarterTurns) % 4];
            }
        }
        return direction;
    }
}
