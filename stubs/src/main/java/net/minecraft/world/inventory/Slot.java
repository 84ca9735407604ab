// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: one container index shown in a menu. Not the real implementation.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    /** Where the slot sits in the screen's panel. */
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return this.container.getItem(this.slot);
    }

    public boolean hasItem() {
        return !this.getItem().isEmpty();
    }

    public void setByPlayer(ItemStack stack) {
        this.set(stack);
    }

    public void set(ItemStack stack) {
        this.container.setItem(this.slot, stack);
        this.setChanged();
    }

    public void setChanged() {
        this.container.setChanged();
    }

    public int getContainerSlot() {
        return this.slot;
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    /**
     * Minecraft's slot uses the smaller of this and the container's own stack limit. Here the
     * container's limit is ignored.
     */
    public int getMaxStackSize(ItemStack stack) {
        return stack.getMaxStackSize();
    }

    /** Takes up to amount items out of the slot and returns them as a new stack. */
    public ItemStack remove(int amount) {
        ItemStack stack = this.getItem();
        int taken = Math.min(amount, stack.getCount());
        if (taken <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack result = stack.copy();
        result.setCount(taken);
        stack.shrink(taken);
        this.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return result;
    }
}
