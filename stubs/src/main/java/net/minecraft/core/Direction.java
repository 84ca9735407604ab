// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces, each with its opposite. Not the real implementation.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down"),
    UP("up"),
    NORTH("north"),
    SOUTH("south"),
    WEST("west"),
    EAST("east");

    private final String name;

    Direction(String name) {
        this.name = name;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
