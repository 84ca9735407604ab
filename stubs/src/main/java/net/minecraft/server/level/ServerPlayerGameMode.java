// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a server player breaking blocks. Not the real implementation.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * The player breaks the block at pos in its level (Level.destroyBlock). It drops only outside creative and when the
     * player may harvest it (Player.hasCorrectToolForDrops). False if there was no block.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = this.player.level();
        // The game also runs the block's playerWillDestroy and the tool's mineBlock hooks; this
        // stub only breaks the block.
        return level.destroyBlock(pos, !this.player.isCreative() && this.player.hasCorrectToolForDrops(level.getBlockState(pos)));
    }
}
