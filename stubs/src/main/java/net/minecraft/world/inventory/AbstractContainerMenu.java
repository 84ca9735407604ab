// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: a menu's slots, the stack on the cursor and plain click handling. Not the real implementation.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.createWithCapacity(0);
    @Nullable
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        // containerId is dropped here. Minecraft's menu keeps it in a public containerId field.
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        if (this.menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return this.menuType;
    }

    protected static void checkContainerSize(Container container, int minSize) {
        int size = container.getContainerSize();
        if (size < minSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + minSize);
        }
    }

    protected Slot addSlot(Slot slot) {
        // Minecraft also sets the slot's index to its place in the list. This stub does not.
        this.slots.add(slot);
        return slot;
    }

    /** There is no client to keep in sync: the menu reads the ContainerData it was given. */
    protected void addDataSlots(ContainerData data) {
    }

    public Slot getSlot(int index) {
        return this.slots.get(index);
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
        return true;
    }

    /** Closing: the carried stack goes back into the player's inventory. */
    public void removed(Player player) {
        // Minecraft drops the stack instead when the player is dead or has disconnected. Here it
        // always goes back into the inventory.
        if (!this.carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(this.carried);
            this.carried = ItemStack.EMPTY;
        }
    }

    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        this.doClick(slotId, button, input, player);
    }

    private void doClick(int slotId, int button, ContainerInput input, Player player) {
        // Clicking outside the window (slot id -999) drops the carried stack in Minecraft, but
        // here any out-of-range id just returns. Drag-splitting and creative clone clicks are not
        // handled either.
        if (slotId < 0 || slotId >= this.slots.size()) {
            return;
        }
        Slot slot = this.slots.get(slotId);
        switch (input) {
            case PICKUP -> this.pickup(slot, button, player);
            case QUICK_MOVE -> {
                // Minecraft keeps calling quickMoveStack while it returns a stack of the item
                // still in the slot. Here it runs once.
                if (slot.mayPickup(player)) {
                    this.quickMoveStack(player, slotId);
                }
            }
            case SWAP -> this.swapWithInventory(slot, player.getInventory(), button, player);
            case PICKUP_ALL -> this.pickupAll(slot, button, player);
            case THROW -> {
                if (this.carried.isEmpty() && slot.hasItem() && slot.mayPickup(player)) {
                    // Minecraft takes the item through safeTake, which runs the slot's onTake.
                    // Here no take callback runs.
                    player.drop(slot.remove(button == 0 ? 1 : slot.getItem().getCount()), true);
                }
            }
        }
    }

    /** Button 0 moves the whole stack, button 1 half of the slot or one carried item. */
    private void pickup(Slot slot, int button, Player player) {
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!this.carried.isEmpty() && slot.mayPlace(this.carried)) {
                int amount = button == 0 ? this.carried.getCount() : 1;
                amount = Math.min(amount, slot.getMaxStackSize(this.carried));
                slot.setByPlayer(split(this.carried, amount));
            }
        } else if (slot.mayPickup(player)) {
            if (this.carried.isEmpty()) {
                int amount = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                this.carried = slot.remove(amount);
            } else if (slot.mayPlace(this.carried)) {
                if (ItemStack.isSameItemSameComponents(inSlot, this.carried)) {
                    int amount = button == 0 ? this.carried.getCount() : 1;
                    amount = Math.min(amount, slot.getMaxStackSize(inSlot) - inSlot.getCount());
                    if (amount > 0) {
                        this.carried.shrink(amount);
                        inSlot.grow(amount);
                        slot.setChanged();
                    }
                } else if (this.carried.getCount() <= slot.getMaxStackSize(this.carried)) {
                    slot.setByPlayer(this.carried);
                    this.carried = inSlot;
                }
            } else if (ItemStack.isSameItemSameComponents(inSlot, this.carried)) {
                // The slot takes nothing (an output): its stack joins the carried one if it fits.
                int room = this.carried.getMaxStackSize() - this.carried.getCount();
                if (inSlot.getCount() <= room) {
                    this.carried.grow(slot.remove(inSlot.getCount()).getCount());
                }
            }
        }
        if (this.carried.isEmpty()) {
            this.carried = ItemStack.EMPTY;
        }
    }

    /** Number keys: button is the inventory index (0-8 the hotbar) exchanged with the slot. */
    private void swapWithInventory(Slot slot, Inventory inventory, int button, Player player) {
        ItemStack fromInventory = inventory.getItem(button);
        ItemStack inSlot = slot.getItem();
        if (fromInventory.isEmpty() && inSlot.isEmpty()) {
            return;
        }
        if (fromInventory.isEmpty()) {
            if (slot.mayPickup(player)) {
                inventory.setItem(button, inSlot);
                slot.setByPlayer(ItemStack.EMPTY);
            }
        } else if (inSlot.isEmpty()) {
            if (slot.mayPlace(fromInventory)) {
                int amount = Math.min(fromInventory.getCount(), slot.getMaxStackSize(fromInventory));
                slot.setByPlayer(split(fromInventory, amount));
                inventory.setItem(button, fromInventory.isEmpty() ? ItemStack.EMPTY : fromInventory);
            }
        } else if (slot.mayPickup(player) && slot.mayPlace(fromInventory)
                && fromInventory.getCount() <= slot.getMaxStackSize(fromInventory)) {
            slot.setByPlayer(fromInventory);
            inventory.setItem(button, inSlot);
        }
    }

    /** Double click: stacks of the carried item are gathered, part-filled stacks first. */
    private void pickupAll(Slot clickedSlot, int button, Player player) {
        if (this.carried.isEmpty() || (clickedSlot.hasItem() && clickedSlot.mayPickup(player))) {
            return;
        }
        int size = this.slots.size();
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < size && this.carried.getCount() < this.carried.getMaxStackSize(); n++) {
                Slot slot = this.slots.get(button == 0 ? n : size - 1 - n);
                ItemStack stack = slot.getItem();
                if (stack.isEmpty() || !ItemStack.isSameItemSameComponents(stack, this.carried)
                        || !slot.mayPickup(player) || !this.canTakeItemForPickAll(this.carried, slot)) {
                    continue;
                }
                if (pass == 0 && stack.getCount() == stack.getMaxStackSize()) {
                    continue;
                }
                int amount = Math.min(stack.getCount(), this.carried.getMaxStackSize() - this.carried.getCount());
                this.carried.grow(slot.remove(amount).getCount());
            }
        }
    }

    /**
     * Moves as much of stack as fits into slots start (inclusive) to end (exclusive): first onto
     * stacks of the same item, then into the first empty slot that accepts it. Changes stack.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int count = end - start;
        for (int n = 0; n < count && !stack.isEmpty(); n++) {
            Slot slot = this.slots.get(reverse ? end - 1 - n : start + n);
            ItemStack target = slot.getItem();
            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                int max = slot.getMaxStackSize(target);
                int amount = Math.min(stack.getCount(), max - target.getCount());
                if (amount > 0) {
                    stack.shrink(amount);
                    target.grow(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < count && !stack.isEmpty(); n++) {
            Slot slot = this.slots.get(reverse ? end - 1 - n : start + n);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                int amount = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                slot.setByPlayer(split(stack, amount));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** Takes amount items off stack into a new stack. */
    private static ItemStack split(ItemStack stack, int amount) {
        ItemStack part = stack.copy();
        part.setCount(amount);
        stack.shrink(amount);
        return part;
    }
}
