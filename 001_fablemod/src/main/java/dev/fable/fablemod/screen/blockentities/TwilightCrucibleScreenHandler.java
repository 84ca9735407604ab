/*
 * Menu for the twilight crucible. It holds six container slots (a player head, four armor pieces
 * and one output), then the player's 27 inventory slots and 9 hotbar slots, plus two synced
 * integers for ritual progress. Slot order matters, because quickMoveStack treats menu indices
 * below six as crucible slots. The two-argument constructor builds an empty container and data.
 * The full one receives real ones, and addDataSlots keeps both values in step for
 * getRitualProgressionScaled.
 */
package dev.fable.fablemod.screen.blockentities;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;

public class TwilightCrucibleScreenHandler extends AbstractContainerMenu {
    private final Container inventory;
    /**
     * Index 0 holds elapsed ritual time and index 1 the total.
     */
    private final ContainerData propertyDelegate;

    public TwilightCrucibleScreenHandler(
            int syncId, Inventory playerInv) {
        this(syncId, playerInv, new SimpleContainer(6), new SimpleContainerData(2));
    }

    public TwilightCrucibleScreenHandler(
            int syncId, Inventory playerInv, Container simpleInventory,
            ContainerData delegate) {
        super(ScreenHandlers.TWILIGHT_CRUCIBLE_SCREEN_HANDLER, syncId);
        // Throws if the container has fewer than six slots, before any slot is built.
        checkContainerSize(simpleInventory, 6);
        this.inventory = simpleInventory;
        simpleInventory.startOpen(playerInv.player);
        this.propertyDelegate = delegate;

        // Center slot: player head
        addSlot(new Slot(simpleInventory, 0, 45, 34));

        // Armor slots: head, chest, legs, feet
        addSlot(new Slot(simpleInventory, 1, 17, 15));
        addSlot(new Slot(simpleInventory, 2, 17, 53));
        addSlot(new Slot(simpleInventory, 3, 73, 15));
        addSlot(new Slot(simpleInventory, 4, 73, 53));

        // OUTPUT
        addSlot(new Slot(simpleInventory, 5, 133, 34));

        // Player slots are added after the crucible's, giving them menu indices 6-32 for the
        // inventory and 33-41 for the hotbar.
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
        addDataSlots(delegate);
    }

    /**
     * Scales elapsed time to the range 0-24. For example, 50 of 100 gives 50*24/100 = 12. If
     * either value is zero the result is 0, which also avoids dividing by zero.
     */
    public int getRitualProgressionScaled() {
        int ritualTime = propertyDelegate.get(0);
        int ritualTimeTotal = propertyDelegate.get(1);
        return ritualTime != 0 && ritualTimeTotal != 0 ? ritualTime * 24 / ritualTimeTotal : 0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int invSlot) {
        ItemStack newStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(invSlot);
        if (slot != null && slot.hasItem()) {
            ItemStack originalStack = slot.getItem();
            newStack = originalStack.copy();

            // Stacks leaving the crucible go to the player's slots, filled from the end because of
            // the reverse flag, so the hotbar is tried first.
            if (invSlot < this.inventory.getContainerSize()) {
                if (!this.moveItemStackTo(originalStack, this.inventory.getContainerSize(), this.slots.size(), true)) return ItemStack.EMPTY;
            } else {
                // From the player side, a head goes to slot 0 and equippables go to their matching
                // armor slot. Anything else, including equippables for other slots, goes to slot
                // 5.
                int targetSlot = -1;
                if (originalStack.getItem() == Items.PLAYER_HEAD) {
                    targetSlot = 0;
                } else if (originalStack.getComponents().has(DataComponents.EQUIPPABLE)) {
                    Equippable equip = originalStack.getComponents().get(DataComponents.EQUIPPABLE);
                    switch (equip.slot()) {
                        case HEAD -> targetSlot = 1;
                        case CHEST -> targetSlot = 2;
                        case LEGS -> targetSlot = 3;
                        case FEET -> targetSlot = 4;
                        default -> {}
                    }
                }

                if (targetSlot == -1) targetSlot = 5;

                // Only the single chosen slot is tried, and if nothing moves the method returns
                // EMPTY.
                if (!this.moveItemStackTo(originalStack, targetSlot, targetSlot + 1, false)) return ItemStack.EMPTY;
            }

            // moveItemStackTo shrinks originalStack as it moves, so an empty stack means
            // everything moved.
            if (originalStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return newStack;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.inventory.stillValid(player);
    }

    @Override
    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
        // Player slots follow the default; only the crucible's own slots have rules.
        if (slot.container != this.inventory) return super.canTakeItemForPickAll(stack, slot);
        // Uses the slot's index inside the crucible container, not its menu index.
        int index = slot.getContainerSlot();

        // Slot 0: player head only
        if (index == 0) return stack.getItem() == Items.PLAYER_HEAD;

        // Slot 5: Output Logic
        if (index == 5) return true;

        // Slots 1-4 Logic
        DataComponentMap components = stack.getComponents();

        // SAFETY CHECK: Ensure it is actually equipment before checking slot type
        Equippable equippable = components.get(DataComponents.EQUIPPABLE);
        if (equippable == null) {
            return false;
        }

        // For example, a chestplate equippable in CHEST passes only for slot 2.
        EquipmentSlot requiredSlot = switch (index) {
            case 1 -> EquipmentSlot.HEAD;
            case 2 -> EquipmentSlot.CHEST;
            case 3 -> EquipmentSlot.LEGS;
            case 4 -> EquipmentSlot.FEET;
            default -> null;
        };

        return requiredSlot != null && equippable.slot() == requiredSlot;
    }

    /**
     * Rows of nine start at inventory index 9. For example, row 1, column 2 is index 20, drawn at
     * x 44, y 102.
     */
    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    /**
     * Hotbar indices 0-8 sit in one row at y 142.
     */
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
