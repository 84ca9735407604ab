/*
 * Supplies a default Container implementation for block entities that keep their slots in a single
 * NonNullList. The slot count, reads and writes all go through getItems(), so the implementer
 * provides only the list, and its size fixes the number of slots. Writes through setItem call
 * setChanged so the owning entity is marked for saving. The WorldlyContainer methods
 * canPlaceItemThroughFace and canTakeItemThroughFace get no default here, so every implementer
 * must supply its own side rules.
 */
package dev.fable.fablemod.blocks.entity;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A container backed by the list from getItems(). Slot i is entry i of that list, so the list's
 * size is the container size and every change goes straight into it. setChanged comes from the
 * block entity that implements this.
 */
public interface ImplementedInventory extends WorldlyContainer {

    /**
     * Returns the backing list itself, not a copy.
     */
    NonNullList<ItemStack> getItems();

    @Override
    default int getContainerSize() {
        return getItems().size();
    }

    @Override
    default ItemStack getItem(int slot) {
        // There is no bounds check here. A slot outside 0 to size-1 fails inside the list.
        return getItems().get(slot);
    }

    /**
     * Puts the stack in the slot, cutting it down to the container's stack limit first.
     */
    @Override
    default void setItem(int slot, ItemStack stack) {
        // The stack object is stored first and trimmed afterwards. Because the list holds that
        // same object, the trim still applies to the stored entry. For example, a count of 70 for
        // an item that stacks to 64 ends up as 64 in the slot.
        getItems().set(slot, stack);
        if (stack.getCount() > stack.getMaxStackSize()) {
            stack.setCount(stack.getMaxStackSize());
        }
        setChanged();
    }

    /**
     * Every side reaches every slot unless the block entity narrows it down.
     */
    @Override
    default int[] getSlotsForFace(Direction side) {
        // A new array is built on each call. A three-slot inventory gives {0, 1, 2} for every
        // direction.
        return IntStream.range(0, getContainerSize()).toArray();
    }

    /**
     * A block entity's inventory can be used while the block entity is still in its level and the
     * player is close enough to it.
     */
    @Override
    default boolean stillValid(Player player) {
        // The pattern match binds blockEntity only when this is a BlockEntity. An implementer that
        // is not a block entity is therefore always treated as valid.
        return !(this instanceof BlockEntity blockEntity) || Container.stillValidBlockEntity(blockEntity, player);
    }
}
