// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 item slots (0-8 hotbar) plus the worn slots 36-39 (feet..head) and 40 (off hand), which are the player's equipment. Not the real implementation.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = {
            EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND
    };

    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public NonNullList<ItemStack> getNonEquipmentItems() {
        return items;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack getSelectedItem() {
        return items.get(selected);
    }

    @Override
    public int getContainerSize() {
        return INVENTORY_SIZE + EQUIPMENT_SLOTS.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot < INVENTORY_SIZE ? items.get(slot) : player.getItemBySlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE]);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items.set(slot, stack);
        } else {
            player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], stack);
        }
    }

    /** Whether a slot holds this very stack or one of the same item and components. */
    public boolean contains(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack inSlot = getItem(i);
            if (!inSlot.isEmpty() && (inSlot == stack || ItemStack.isSameItemSameComponents(inSlot, stack))) {
                return true;
            }
        }
        return false;
    }

    /** Empties the slot that holds this very stack. */
    public void removeItem(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i) == stack) {
                setItem(i, ItemStack.EMPTY);
                return;
            }
        }
    }

    /** Merges into stacks of the same item first, then fills empty item slots; returns false if some is left over. */
    public boolean add(ItemStack stack) {
        // Merging scans from slot 0 here; Minecraft tries the selected slot and the off hand
        // first.
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            ItemStack inSlot = items.get(i);
            if (!inSlot.isEmpty() && ItemStack.isSameItemSameComponents(inSlot, stack)) {
                int moved = Math.min(stack.getCount(), inSlot.getMaxStackSize() - inSlot.getCount());
                if (moved > 0) {
                    inSlot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                // The whole remainder goes into one slot here, whatever its count; Minecraft fills
                // a slot only up to the stack limit.
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    /** Puts the stack back into the inventory; what does not fit is dropped at the player. */
    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack)) {
            player.drop(stack, false);
        }
    }

    /** Drops every stack (death); a stack whose drop was refused stays in its slot. */
    public void dropAll() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) {
                ItemEntity dropped = player.drop(stack, true, false);
                // Minecraft empties the slot after dropping, whatever drop returns.
                if (dropped != null) {
                    setItem(i, ItemStack.EMPTY);
                }
            }
        }
    }

    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++) {
            setItem(i, other.getItem(i));
        }
        this.selected = other.selected;
    }

    @Override
    public void setChanged() {
    }

    @Override
    public boolean stillValid(Player player) {
        return player == this.player && player.isAlive();
    }
}
