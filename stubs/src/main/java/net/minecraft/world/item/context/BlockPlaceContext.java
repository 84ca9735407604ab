// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: placing a block item; the block goes at the hit
// position (faces of the hit are not modelled). Not the real implementation.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
    }
}
