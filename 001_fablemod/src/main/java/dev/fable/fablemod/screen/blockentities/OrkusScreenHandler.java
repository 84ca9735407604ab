/*
 * Defines the menu for the Orkus Altar, built on the server with the block entity's container and
 * data, and on the client through the registered MenuType with placeholders the sync fills in. The
 * four altar slots come first, then the player grid and hotbar. That order is what quickMoveStack
 * uses to tell altar slots from player slots. The three ContainerData values reach the screen
 * through the getters: ritual progress scaled to 24 pixels, and the raw XP amount.
 */
package dev.fable.fablemod.screen.blockentities;

import dev.fable.fablemod.blocks.entity.OrkusBlockEntity;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FableTags;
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
 * Menu positions 0-3 are the altar's own slots in the block entity's order (input, output, soul
 * orb, sacrifice), followed by 27 inventory slots and 9 hotbar slots.
 */
public class OrkusScreenHandler extends AbstractContainerMenu {
    /**
     * The altar's own container. It is used for its size in quickMoveStack and for the validity
     * check.
     */
    private final Container inventory;
    /**
     * Indexes 0 to 2 follow the order listed in the short constructor. The getters read them by
     * position only.
     */
    private final ContainerData propertyDelegate;

    public OrkusScreenHandler(
            int syncId, Inventory playerInv) {
        // Called by the registered MenuType; it backs the menu with an empty four-slot container
        // and the three synced values (ritualTime, ritualTimeTotal, xpAmount).
        this(syncId, playerInv, new SimpleContainer(4), new SimpleContainerData(3));
    }

    public OrkusScreenHandler(
            int syncId, Inventory playerInv, Container simpleInventory,
            ContainerData delegate) {
        super(ScreenHandlers.ORKUS_SCREEN_HANDLER, syncId);
        // Rejects containers with fewer than four slots, since the slots below index 0-3 directly.
        checkContainerSize(simpleInventory, 4);
        this.inventory = simpleInventory;
        // Lets the container know a player is viewing it, once per menu.
        simpleInventory.startOpen(playerInv.player);
        this.propertyDelegate = delegate;

        // Input: the item to enchant
        addSlot(new Slot(simpleInventory, 0, 44, 35));
        // OUTPUT
        addSlot(new Slot(simpleInventory, 1, 134, 35));
        // Soul orb
        addSlot(new Slot(simpleInventory, 2, 80, 53));
        // Sacrifice
        addSlot(new Slot(simpleInventory, 3, 80, 17));

        // After the four altar slots, menu indexes 4 to 30 are the grid and 31 to 39 are the
        // hotbar, 40 slots in all.
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
        // Keeps ritual progress and the stored XP in sync so the getters below can read them.
        addDataSlots(delegate);
    }

    public int getRitualProgressionScaled() {
        int ritualTime = propertyDelegate.get(0);
        int ritualTimeTotal = propertyDelegate.get(1);
        // Scales progress to 0-24, e.g. 175 of 350 gives 12. A zero in either value gives 0,
        // which also avoids dividing by zero.
        return ritualTime != 0 && ritualTimeTotal != 0 ? ritualTime * 24 / ritualTimeTotal : 0;
    }

    public int getXpAmount() {
        // Returned unscaled. The screen prints it directly as "<n> XP".
        return propertyDelegate.get(2);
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

            // A container size of 4 separates the altar slots, 0 to 3, from the player slots, 4 to
            // 39.
            if (invSlot < this.inventory.getContainerSize()) {
                // Shift-click out of the altar goes to the player slots, filling from the end, so
                // the hotbar first.
                if (!this.moveItemStackTo(originalStack, this.inventory.getContainerSize(), this.slots.size(), true)) return ItemStack.EMPTY;
            } else {
                int targetSlot;
                // The soul orb is matched by item identity and checked first. An orb is therefore
                // never sent to the input or sacrifice slot, even if the tag or the sacrifice map
                // also contains it.
                if (originalStack.getItem() == FableItems.SOUL_ORB) {
                    targetSlot = 2;
                } else if (originalStack.is(FableTags.ORKUS_INGREDIENTS)) {
                    targetSlot = 0;
                } else if (OrkusBlockEntity.SACRIFICE_PROBABILITIES.containsKey(originalStack.getItem())) {
                    targetSlot = 3;
                } else {
                    // Anything else stays in the player inventory.
                    return ItemStack.EMPTY;
                }

                // The range [targetSlot, targetSlot + 1) is a single slot. Output slot 1 is never
                // a target, so shift-click cannot place items into it.
                if (!this.moveItemStackTo(originalStack, targetSlot, targetSlot + 1, false)) return ItemStack.EMPTY;
            }

            // Whatever is left after a partial move is written back; an empty remainder clears the
            // slot.
            if (originalStack.isEmpty()) {
                // An emptied source slot is cleared through setByPlayer.
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        // Returns the copy taken before the move, or EMPTY when nothing was moved.
        return newStack;
    }

    @Override
    public boolean stillValid(Player player) {
        // Delegates to the altar's container. When that container is an ImplementedInventory block
        // entity, the menu closes once the block entity is gone or the player is out of reach.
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
