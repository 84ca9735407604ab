package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.items.fable.FableBagItem;
import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_3917;

/**
 * Bag contents are read from the item stack's compound when the handler is built and written back
 * into it on close.
 */
public class BagScreenHandler extends class_1703 {

    private class_1263 inventory;
    private class_1799 itemStack;
    private BagType bagType;
    private class_2371<class_1799> items;

    /**
     * Uses SMALL_BAG_SCREEN_HANDLER as the type for any bagType, including the two-argument medium
     * and big constructors.
     */
    public BagScreenHandler(int syncId, class_1661 playerInventory, BagType bagType) {
        // A stack of its own, so the compound read and written here never lands on the shared
        // empty stack.
        this(syncId, ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, playerInventory, new class_1277(bagType.getSlots()), new class_1799(class_1802.field_8162), bagType);
    }

    public BagScreenHandler(int syncId, class_3917<?> screenHandlerType, class_1661 playerInventory, class_1263 inventory, class_1799 itemStack, BagType bagType) {
        super(screenHandlerType, syncId);

        this.bagType = bagType;
        this.items = class_2371.method_10213(this.bagType.getSlots(), class_1799.field_8037);

        method_17359(inventory, this.bagType.getSlots());
        this.inventory = inventory;
        this.itemStack = itemStack;
        inventory.method_5435(playerInventory.field_7546);


        // Loads the saved contents into items, then copies them in order, so inventory index i
        // always matches items index i.
        class_2487 nbtCompound = itemStack.method_7948();
        class_1262.method_5429(nbtCompound, items);

        int slotNumber = 0;
        for (class_1799 item : this.items) {
            inventory.method_5447(slotNumber, item);
            slotNumber++;
        }

        // With 6 columns, rows is 1, 2 or 3 for SMALL, MEDIUM and BIG. startX = 27 / 2 = 13, and
        // startY = (3 - rows) * 9 + 1, which is 19, 10 or 1. For SMALL the first slot sits at x = 35,
        // y = 34.
        int rows = this.bagType.getSlots() / 6;
        int columns = 6;

        int startX = (9 - columns) * 9 / 2;
        int startY = (3 - rows) * 18 / 2;
        startY++;

        //This is a grid of slots
        for(int row = 0; row < rows; row++) { //Row
            for(int col = 0; col < columns; col++) { //Column
                // The index col + row * 6 numbers the bag slots row by row as 0 .. slots - 1.
                this.method_7621(new class_1735(inventory, col + row * columns, 22 +  startX + col * 18, 15 + startY + row * 18));
            }
        }

        //The player inventory
        for (int m = 0; m < 3; ++m) {
            for (int l = 0; l < 9; ++l) {
                // Bag slots come first in the slot list, then main inventory 9..35, then hotbar
                // 0..8. Any slot index below the bag size is therefore a bag slot.
                this.method_7621(new class_1735(playerInventory, l + m * 9 + 9, 8 + l * 18, 84 + m * 18));
            }
        }
        //The player Hotbar
        for (int m = 0; m < 9; ++m) {
            this.method_7621(new class_1735(playerInventory, m, 8 + m * 18, 142));
        }
    }

    // Shift + Player Inv Slot
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        //Move the stack between bag and player inventory, unless it is a bag
        if (slot != null && slot.method_7681() && !(slot.method_7677().method_7909() instanceof FableBagItem)) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // A bag slot moves into the player range [size, end), and a player slot moves into the
            // bag range [0, size).
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    // Nothing could be moved, so return empty instead of the copy.
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        // Either the copy taken before the move, or empty when the slot was empty or held a bag.
        return newStack;
    }

    /**
     * Copies every inventory slot into items and writes them to itemStack's compound. The contents
     * end up on whichever stack this handler was given.
     */
    @Override
    public void method_7595(class_1657 player) {

        for (int i = 0; i < inventory.method_5439(); i++) {
            this.items.set(i, inventory.method_5438(i));
        }
        class_1262.method_5426(this.itemStack.method_7948(), items);

        // Return the cursor-stack to the inventory or drop it
        super.method_7595(player);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {

        //Disallow... bags in a bag!?
        if (this.method_34255().method_7909() instanceof FableBagItem || this.inventory.method_5438(slotIndex).method_7909() instanceof FableBagItem) {
            // Bags stay movable inside the player slots; only indices in [0, bag size) are
            // refused.
            if (slotIndex < inventory.method_5439() && slotIndex >= 0) {
                return;
            }
        }
        //Block this action if a bag is involved
        if(actionType == class_1713.field_7791) {
            // For this action, button is read as a player inventory index.
            if(this.method_7611(slotIndex).method_7677().method_7909() instanceof FableBagItem || player.method_31548().method_5438(button).method_7909() instanceof FableBagItem) {
                return;
            }
        }
        //Block this action on the held stack
        if ((actionType == class_1713.field_7790 || actionType == class_1713.field_7795) && slotIndex >= 0) {
            // This is a reference comparison, not a content comparison: only the exact stack
            // object from player.method_6047() is blocked, for clicks and for the drop key.
            if (method_7611(slotIndex).method_7677() == player.method_6047()) {
                return;
            }
        }

        super.method_7593(slotIndex, button, actionType, player);

    }

    public class_1263 getInventory() {
        return inventory;
    }

    public class_1799 getItemStack() {
        return itemStack;
    }

    public BagType getBagType() {
        return bagType;
    }

    public class_2371<class_1799> getItems() {
        return items;
    }
}
