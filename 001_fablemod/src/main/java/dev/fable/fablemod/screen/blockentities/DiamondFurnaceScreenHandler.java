/*
 * Defines the menu for the Diamond Furnace. The server builds it with the block entity's container
 * and data, and the client builds it through the registered MenuType with placeholders that the
 * sync fills. The three furnace slots come first, then the player grid and hotbar, and
 * quickMoveStack depends on that order to route shift-clicks. The four ContainerData values are
 * read by position, and the getters turn them into the flame height and arrow width that
 * DiamondFurnaceScreen draws.
 */
package dev.fable.fablemod.screen.blockentities;

import dev.fable.fablemod.blocks.entity.DiamondFurnaceBlockEntity;
import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu positions 0-2 are the furnace's own slots in the block entity's order (ingredient, output,
 * fuel), followed by 27 inventory slots and 9 hotbar slots.
 */
public class DiamondFurnaceScreenHandler extends AbstractContainerMenu {
    /**
     * The furnace's own container. It supplies the size that splits furnace slots from player
     * slots and the stillValid check.
     */
    private final Container inventory;
    /**
     * Read only by index, in the order listed in the short constructor. The block entity must
     * supply the same order.
     */
    private final ContainerData propertyDelegate;

    public DiamondFurnaceScreenHandler(
            int syncId, Inventory playerInv) {
        // Called by the registered MenuType; it backs the menu with an empty three-slot container
        // and the four progress values (burnTime, fuelTime, cookTime, cookTimeTotal).
        this(syncId, playerInv, new SimpleContainer(3), new SimpleContainerData(4));
    }

    public DiamondFurnaceScreenHandler(
            int syncId, Inventory playerInv, Container simpleInventory,
            ContainerData delegate) {
        super(ScreenHandlers.DIAMOND_FURNACE_SCREEN_HANDLER, syncId);
        // Rejects containers with fewer than three slots, since the slots below index 0-2 directly.
        checkContainerSize(simpleInventory, 3);
        this.inventory = simpleInventory;
        // Lets the container know a player is viewing it, once per menu.
        simpleInventory.startOpen(playerInv.player);
        this.propertyDelegate = delegate;

        // Ingredient
        addSlot(new Slot(simpleInventory, 0, 56, 17));
        // OUTPUT
        addSlot(new Slot(simpleInventory, 1, 116, 35));
        // Fuel
        addSlot(new Slot(simpleInventory, 2, 56, 53));

        // After the three furnace slots, menu indexes 3 to 29 are the grid and 30 to 38 are the
        // hotbar, 39 slots in all.
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
        // Keeps the progress values in sync so the scaled getters below can read them.
        addDataSlots(delegate);
    }

    public boolean isBurning() {
        // Any burn time left counts as burning. The screen draws the flame only while this is
        // true.
        return propertyDelegate.get(0) > 0;
    }

    public int getCookProgressScaled() {
        int cookTime = propertyDelegate.get(2);
        int cookTimeTotal = propertyDelegate.get(3);
        // Scales progress to 0-24, e.g. 50 of 100 gives 12. A zero in either value gives 0, which
        // also avoids dividing by zero.
        return cookTime != 0 && cookTimeTotal != 0 ? cookTime * 24 / cookTimeTotal : 0;
    }

    public int getFuelProgressScaled() {
        int burnTime = propertyDelegate.get(0);
        int fuelTime = propertyDelegate.get(1);
        // Scales the fuel left to 0-13, e.g. 800 of 1600 gives 6. fuelTime is 0 until the first
        // fuel item is burned after a load.
        return fuelTime != 0 ? burnTime * 13 / fuelTime : 0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int invSlot) {
        ItemStack newStack = ItemStack.EMPTY;
        // slots.get fails on an index past the last slot, so the null check only catches null
        // entries.
        Slot slot = this.slots.get(invSlot);
        if (slot != null && slot.hasItem()) {
            ItemStack originalStack = slot.getItem();
            newStack = originalStack.copy();

            // With a container size of 3, indexes 0 to 2 are furnace slots and 3 to 38 are player
            // slots.
            if (invSlot < this.inventory.getContainerSize()) {
                // Shift-click out of the furnace goes to the player slots, filling from the end,
                // so the hotbar first.
                if (!this.moveItemStackTo(originalStack, this.inventory.getContainerSize(), this.slots.size(), true)) return ItemStack.EMPTY;
            } else if (DiamondFurnaceBlockEntity.isIngredient(originalStack)) {
                // Something the furnace can smelt goes to the ingredient slot, even if it also
                // burns.
                if (!this.moveItemStackTo(originalStack, 0, 1, false)) return ItemStack.EMPTY;
            } else if (DiamondFurnaceBlockEntity.isFuel(originalStack)) {
                // Only items that cannot be smelted but can burn reach here, and they go to fuel
                // slot 2. Output slot 1 is never a shift-click target.
                if (!this.moveItemStackTo(originalStack, 2, 3, false)) return ItemStack.EMPTY;
            } else {
                // Anything else stays in the player inventory.
                return ItemStack.EMPTY;
            }

            // Whatever is left after a partial move is written back; an empty remainder clears the
            // slot.
            if (originalStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                // A partial move leaves the shrunken stack in place and marks the slot changed.
                slot.setChanged();
            }
        }
        // Returns the copy taken before the move, or EMPTY when nothing was moved.
        return newStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Delegates to the furnace's container. When that container is an ImplementedInventory
        // block entity, the menu closes once the block entity is gone or the player is out of
        // reach.
        return this.inventory.stillValid(player);
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Inventory indexes 9-35 form the main grid, in rows 18 pixels apart from y 84.
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Indexes 0-8 are the hotbar, drawn at y 142 below the grid.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
