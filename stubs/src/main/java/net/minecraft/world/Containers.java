// Stand-in for Minecraft's net.minecraft.world.Containers: empties a container into item entities at a block. Not the real implementation.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Each non-empty stack leaves the container as an item entity from the middle of the block. */
    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.getItem(slot);
            if (!stack.isEmpty()) {
                container.setItem(slot, ItemStack.EMPTY);
                // Each stack drops whole from the block's centre here, while Minecraft's
                // Containers splits it into randomly sized pieces with random offsets and motion.
                level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
            }
        }
    }
}
