// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: a hit on a block (the block position and the hit point). Not the real implementation.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    /**
     * Minecraft's hit also records the face hit and an inside flag.
     */
    public BlockHitResult(Vec3 location, BlockPos blockPos) {
        super(location);
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
