/*
 * Defines a decorative block that faces one of four horizontal directions and whose hitbox follows
 * that direction. On placement the block takes the facing opposite to the player's view. Rotate
 * and mirror keep that facing consistent when the block is transformed. Every shape query switches
 * on the HORIZONTAL_FACING state value to return one of four VoxelShapes. Those shapes are built
 * once when the class loads, so each query only selects an existing object.
 */
package dev.fable.fablemod.blocks;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class OgerBlock extends Block {
    public OgerBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Turns the stored facing by the given rotation. For example, CLOCKWISE_90 takes NORTH to
        // EAST, and the shape queries then pick SHAPE_E.
        return state.setValue(BlockStateProperties.HORIZONTAL_FACING, rotation.rotate(state.getValue(BlockStateProperties.HORIZONTAL_FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is expressed as a rotation. Mirror.getRotation gives CLOCKWISE_180 only when
        // the facing lies on the mirrored axis, so LEFT_RIGHT turns NORTH into SOUTH but leaves
        // EAST unchanged. state.rotate then runs the rotate method above.
        return state.rotate(mirror.getRotation(state.getValue(BlockStateProperties.HORIZONTAL_FACING)));
    }

    // Places the block facing towards the player
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // getHorizontalDirection is the way the player looks. A player looking east places a block
        // facing WEST, which then uses SHAPE_W.
        return this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // HORIZONTAL_FACING has to be added here because every other method in the class reads or
        // writes that property on the state.
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class,
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    /**
     * Coordinates are in sixteenths of a block, giving the minimum corner and then the maximum
     * corner. The thirteen boxes are merged with OR into one shape, and get() cannot fail because
     * the stream is never empty. The last two boxes form the central body and are the same in all
     * four shapes.
     */
    private static final VoxelShape SHAPE_N = Stream.of(
            box(7, 8, 3, 9, 9, 4),
            box(9, 8, 3, 12, 10, 4),
            box(4, 8, 3, 7, 10, 4),
            box(13, 3, 6, 16, 5, 10),
            box(0, 3, 6, 3, 5, 10),
            box(13, 5, 6, 16, 9, 10),
            box(0, 5, 6, 3, 9, 10),
            box(9, 1, 7, 11, 2, 9),
            box(5, 1, 7, 7, 2, 9),
            box(5, 0, 5, 7, 1, 9),
            box(9, 0, 5, 11, 1, 9),
            box(3, 2, 3, 13, 8, 13),
            box(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return Shapes.join(v1, v2, BooleanOp.OR);}).get();
    /**
     * These are the north boxes turned a quarter turn clockwise about the block centre, mapping x
     * to 16 minus z and z to x. For example, box(7, 8, 3, 9, 9, 4) becomes box(12, 8, 7, 13, 9,
     * 9).
     */
    private static final VoxelShape SHAPE_E = Stream.of(
            box(12, 8, 7, 13, 9, 9),
            box(12, 8, 9, 13, 10, 12),
            box(12, 8, 4, 13, 10, 7),
            box(6, 3, 13, 10, 5, 16),
            box(6, 3, 0, 10, 5, 3),
            box(6, 5, 13, 10, 9, 16),
            box(6, 5, 0, 10, 9, 3),
            box(7, 1, 9, 9, 2, 11),
            box(7, 1, 5, 9, 2, 7),
            box(7, 0, 5, 11, 1, 7),
            box(7, 0, 9, 11, 1, 11),
            box(3, 2, 3, 13, 8, 13),
            box(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return Shapes.join(v1, v2, BooleanOp.OR);}).get();
    /**
     * These are the north boxes turned half a turn, mapping x to 16 minus x and z to 16 minus z.
     * For example, box(7, 8, 3, 9, 9, 4) becomes box(7, 8, 12, 9, 9, 13).
     */
    private static final VoxelShape SHAPE_S = Stream.of(
            box(7, 8, 12, 9, 9, 13),
            box(4, 8, 12, 7, 10, 13),
            box(9, 8, 12, 12, 10, 13),
            box(0, 3, 6, 3, 5, 10),
            box(13, 3, 6, 16, 5, 10),
            box(0, 5, 6, 3, 9, 10),
            box(13, 5, 6, 16, 9, 10),
            box(5, 1, 7, 7, 2, 9),
            box(9, 1, 7, 11, 2, 9),
            box(9, 0, 7, 11, 1, 11),
            box(5, 0, 7, 7, 1, 11),
            box(3, 2, 3, 13, 8, 13),
            box(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return Shapes.join(v1, v2, BooleanOp.OR);}).get();
    /**
     * These are the north boxes turned three quarters clockwise, mapping x to z and z to 16 minus
     * x. For example, box(7, 8, 3, 9, 9, 4) becomes box(3, 8, 7, 4, 9, 9).
     */
    private static final VoxelShape SHAPE_W = Stream.of(
            box(3, 8, 7, 4, 9, 9),
            box(3, 8, 4, 4, 10, 7),
            box(3, 8, 9, 4, 10, 12),
            box(6, 3, 0, 10, 5, 3),
            box(6, 3, 13, 10, 5, 16),
            box(6, 5, 0, 10, 9, 3),
            box(6, 5, 13, 10, 9, 16),
            box(7, 1, 5, 9, 2, 7),
            box(7, 1, 9, 9, 2, 11),
            box(5, 0, 9, 9, 1, 11),
            box(5, 0, 5, 9, 1, 7),
            box(3, 2, 3, 13, 8, 13),
            box(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return Shapes.join(v1, v2, BooleanOp.OR);}).get();
    @Override
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter world, BlockPos pos) {
        // The support shape decides which faces can hold other blocks. Here it is the same
        // detailed shape rather than a full cube.
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            // NORTH shares the default branch. HORIZONTAL_FACING holds only the four horizontal
            // directions, so no other value reaches this branch.
            case NORTH: default:
                return SHAPE_N;
        }
    }
    @Override
    public VoxelShape getInteractionShape(BlockState state, BlockGetter world, BlockPos pos) {
        // Uses the same selection as the support shape, so clicks target the modelled parts rather
        // than a full cube.
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case NORTH: default:
                return SHAPE_N;
        }
    }
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Entities collide with the per-facing shape, so they can stand in the gaps between the
        // boxes.
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case NORTH: default:
                return SHAPE_N;
        }
    }
    @Override
    public VoxelShape getOcclusionShape(BlockState state) {
        // Occlusion also uses the detailed shape, so faces of neighbouring blocks are hidden only
        // where these boxes cover them.
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case NORTH: default:
                return SHAPE_N;
        }
    }
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline drawn when the block is targeted follows the same per-facing shape.
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case NORTH: default:
                return SHAPE_N;
        }
    }
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case EAST:
                return SHAPE_E;
            case SOUTH:
                return SHAPE_S;
            case WEST:
                return SHAPE_W;
            case NORTH: default:
                return SHAPE_N;
        }
    }

}
