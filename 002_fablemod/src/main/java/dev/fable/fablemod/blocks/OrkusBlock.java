/*
 * Defines an altar block backed by an OrkusBlockEntity that holds an inventory and opens a menu on
 * right click. A boolean LIT state, false by default, drives client-side effects. While the block
 * is lit, each animation tick spawns rising enchant particles at its corners and sometimes a
 * ritual sound. A block entity is created for each placed block and ticked through the ORKUS_ALTAR
 * ticker. Its contents are dropped when a different block replaces it. One fixed shape answers
 * every shape query, whatever the state.
 */
package dev.fable.fablemod.blocks;

import dev.fable.fablemod.blocks.entity.FableBlockEntities;
import dev.fable.fablemod.blocks.entity.OrkusBlockEntity;
import dev.fable.fablemod.entries.sound.FableSounds;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class OrkusBlock extends BaseEntityBlock implements EntityBlock {
    //Sets 'lit' state, adds SHAPE and adds particles to the block.
    public static final BooleanProperty LIT = BooleanProperty.create("lit");
    /**
     * LIT has to be registered in createBlockStateDefinition below before this default can be set.
     */
    public OrkusBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT);
    }
    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // animateTick is a client display hook, so the sound and particles here appear only
        // locally.
        if (state.getValue(LIT)) {
            double x = pos.getX();
            // x and z are the block's minimum corner, and y sits 0.85 above its base. With pos
            // (10, 64, -3), the four particles appear at (10, 64.85, -3), (11, 64.85, -2), (11,
            // 64.85, -3) and (10, 64.85, -2), each moving up at 0.2.
            double y = pos.getY() + 0.85;
            double z = pos.getZ();
            // There is about a 15 percent chance per call. The final false plays the sound without
            // a distance-based delay.
            if (random.nextDouble() < 0.15) {
                world.playLocalSound(x, y, z, FableSounds.RITUAL.value(), SoundSource.BLOCKS, 1F, 1F, false);
            }
            world.addParticle(ParticleTypes.ENCHANT, x, y, z, 0, 0.2, 0);
            world.addParticle(ParticleTypes.ENCHANT, x + 1, y, z + 1, 0, 0.2, 0);
            world.addParticle(ParticleTypes.ENCHANT, x + 1, y, z , 0, 0.2, 0);
            world.addParticle(ParticleTypes.ENCHANT, x, y, z + 1, 0, 0.2, 0);

        }
    }
    /**
     * Ten boxes in sixteenths of a block are merged with OR. They form a full-width base plate, a
     * narrow central column, a wider top and four 2x2 posts on the top corners.
     */
    private static final VoxelShape SHAPE = Stream.of(
            box(14, 14, 14, 16, 16, 16),
            box(14, 14, 0, 16, 16, 2),
            box(0, 14, 14, 2, 16, 16),
            box(0, 14, 0, 2, 16, 2),
            box(2, 9, 2, 14, 11, 14),
            box(1, 11, 1, 15, 15, 15),
            box(6, 4, 6, 10, 9, 10),
            box(4, 2, 4, 12, 4, 12),
            box(1, 1, 1, 15, 2, 15),
            box(0, 0, 0, 16, 1, 16)
    ).reduce((v1, v2) -> {return Shapes.join(v1, v2, BooleanOp.OR);}).get();

    /**
     * Every shape query returns SHAPE and ignores the state, since LIT does not change the form.
     */
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {return SHAPE;}
    @Override
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter world, BlockPos pos) {return SHAPE;}
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {return SHAPE;}
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {return SHAPE;}
    @Override
    public VoxelShape getOcclusionShape(BlockState state) {return SHAPE;}
    @Override
    public VoxelShape getInteractionShape(BlockState state, BlockGetter world, BlockPos pos) {return SHAPE;}
    @Override
    public RenderShape getRenderShape(BlockState state) {
        // MODEL makes the block draw from its baked model.
        return RenderShape.MODEL;
    }

    //Drops inventory items and updates comparators when the block is replaced
    @Override
    public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // Only a change to a different block passes this check. A state change of the same block,
        // such as toggling LIT, skips both the drop and the inherited handling, so the block
        // entity and its items stay.
        if (state.getBlock() != newState.getBlock()) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof OrkusBlockEntity) {
                // The cast relies on OrkusBlockEntity being the Container that dropContents takes,
                // and the items spill at pos.
                Containers.dropContents(world, pos, (OrkusBlockEntity) blockEntity);
                // Tells neighbours such as comparators that the output signal at pos has changed
                // now that the inventory is gone.
                world.updateNeighbourForOutputSignal(pos,this);
            }

            super.onRemove(state, world, pos, newState, moved);
        }
    }

    //Right click opens up the inventory.
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // Menus are opened only on the server, which syncs them to the client.
        if (!world.isClientSide()) {
            // getMenuProvider yields the block entity when it provides a menu and null otherwise,
            // which is why the result is checked.
            MenuProvider screenHandlerFactory = state.getMenuProvider(world, pos);

            if (screenHandlerFactory != null) {
                //Opens up ORKUS screen.
                player.openMenu(screenHandlerFactory);
            }
        }

        // SUCCESS is returned on both sides, even when no menu was opened.
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity, which holds the inventory dropped in
        // onRemove.
        return new OrkusBlockEntity(pos, state);
    }
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns this ticker only when type is ORKUS_ALTAR and null otherwise,
        // which is what keeps the cast valid. There is no side check, so tick runs on both client
        // and server.
        return createTickerHelper(type, FableBlockEntities.ORKUS_ALTAR, (world1, pos, state1, blockEntity) ->
                OrkusBlockEntity.tick(world1, pos, state1, (OrkusBlockEntity) blockEntity));
    }

}
