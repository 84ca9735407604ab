// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places its block. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return this.place(new BlockPlaceContext(context));
    }

    /** Puts the block's placement state down and uses up one item (not for a creative player). */
    public InteractionResult place(BlockPlaceContext context) {
        // Unlike Minecraft, nothing checks that the spot can be replaced, that the state survives
        // there or that it collides with entities. No place sound plays either.
        BlockState state = this.block.getStateForPlacement(context);
        if (state == null || !this.placeBlock(context, state)) {
            return InteractionResult.FAIL;
        }
        Player player = context.getPlayer();
        if (player == null || !player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        return context.getLevel().setBlock(context.getClickedPos(), state, 11);
    }
}
