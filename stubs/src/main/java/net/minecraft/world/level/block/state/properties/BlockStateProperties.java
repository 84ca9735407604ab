// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: shared block state properties. Not the real implementation.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", Direction.class,
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
