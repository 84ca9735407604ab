/*
 * Declares the furnace block itself, which stores only the LIT flag and hands every other job to
 * DiamondFurnaceBlockEntity. The block creates that entity when placed and routes each tick to the
 * entity's static tick method. On right click it opens whatever menu provider the state resolves
 * to, and when the block is replaced it spills the entity's inventory. The block sets LIT only in
 * its default state. Every later change to LIT has to go through the state the entity writes,
 * because this class never touches it again.
 */
package dev.fable.fablemod.blocks;

import dev.fable.fablemod.blocks.entity.DiamondFurnaceBlockEntity;
import dev.fable.fablemod.blocks.entity.FableBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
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

import org.jetbrains.annotations.Nullable;

/**
 * Furnace block with a three-slot block entity that smelts with the mod's own recipes and fuel
 * table. LIT is on while fuel burns, which also gives the block its light.
 */
public class DiamondFurnaceBlock extends BaseEntityBlock implements EntityBlock {
    /**
     * True while the furnace burns fuel. FableBlocks reads it for the light level.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public DiamondFurnaceBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // Starts unlit; the block entity's tick switches LIT when burning starts or stops.
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    /**
     * Adds LIT to the properties the inherited builder already collects. Without this, the
     * setValue(LIT, false) call in the constructor would throw, because the state definition would
     * not know the property.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT);
    }

    /**
     * MODEL makes the block draw with its block model rather than with no shape or a special
     * renderer.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Scatters the inventory and updates comparators when the block is replaced by another block.
     * Toggling LIT keeps the same block, so the contents stay then.
     */
    @Override
    public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // The check compares blocks, not states, so a state that differs only in LIT skips the
        // whole branch. Because super.onRemove is called only inside this branch, a plain LIT
        // toggle reaches neither the drop nor the inherited removal.
        if (state.getBlock() != newState.getBlock()) {
            // The entity is fetched before super.onRemove runs, while it is still registered at
            // pos. If the entity is missing or of another type, nothing is dropped, but the
            // inherited removal still happens.
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof DiamondFurnaceBlockEntity) {
                Containers.dropContents(world, pos, (DiamondFurnaceBlockEntity) blockEntity);
                // Comparators that read this container are told to recompute, now that it has been
                // emptied.
                world.updateNeighbourForOutputSignal(pos, this);
            }

            super.onRemove(state, world, pos, newState, moved);
        }
    }

    /**
     * Right click opens the furnace menu. The menu is opened on the server only; both sides return
     * the same result.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        if (!world.isClientSide()) {
            // For a BaseEntityBlock, the state resolves the provider from the block entity at pos
            // when that entity is a MenuProvider. Otherwise the provider is null.
            MenuProvider screenHandlerFactory = state.getMenuProvider(world, pos);

            // A missing provider is skipped quietly, and the interaction still reports success.
            if (screenHandlerFactory != null) {
                player.openMenu(screenHandlerFactory);
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Runs for every placed furnace. The new entity receives the state it was placed with,
        // which has LIT false by default.
        return new DiamondFurnaceBlockEntity(pos, state);
    }

    /**
     * The helper returns a ticker only for the DIAMOND_FURNACE type, so the cast always holds. The tick
     * runs on both sides; the block entity itself keeps cooking on the server.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // The lambda only forwards the helper's arguments to the entity's static tick. Every piece
        // of cooking logic and every LIT change lives there.
        return createTickerHelper(type, FableBlockEntities.DIAMOND_FURNACE, (world1, pos, state1, blockEntity) ->
                DiamondFurnaceBlockEntity.tick(world1, pos, state1, blockEntity));
    }
}
