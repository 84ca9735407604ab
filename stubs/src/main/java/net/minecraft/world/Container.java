// Stand-in for Minecraft's net.minecraft.world.Container: a numbered set of item stacks. Not the real implementation.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    boolean stillValid(Player player);

    default void startOpen(Player player) {
    }

    /**
     * A block entity's container stays usable while that block entity is still in its level at its
     * position and the player is within 8 blocks of the block's centre.
     */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        if (level == null || level.getBlockEntity(pos) != blockEntity) {
            return false;
        }
        return player.position().distanceTo(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) <= 8.0;
    }
}
