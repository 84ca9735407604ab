package dev.fable.fablemod.screen.bag;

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
import net.minecraft.class_1812;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_3917;

/**
 * Follows the same flow as BagScreenHandler, but uses 9-column rows and only lets class_1812 items
 * in or out of bag slots.
 */
public class PotionBagScreenHandler extends class_1703 {

    private class_1263 inventory;
    private class_1799 itemStack;
    private BagType bagType;
    private class_2371<class_1799> items;

    public PotionBagScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, BagType.POTION);
    }

    public PotionBagScreenHandler(int syncId, class_1661 playerInventory, BagType bagType) {
        // A stack of its own, so the compound read and written here never lands on the shared
        // empty stack.
        this(syncId, ScreenHandlers.POTION_BAG_SCREEN_HANDLER, playerInventory, new class_1277(bagType.getSlots()), new class_1799(class_1802.field_8162), bagType);
    }

    public PotionBagScreenHandler(int syncId, class_3917<?> screenHandlerType, class_1661 playerInventory, class_1263 inventory, class_1799 itemStack, BagType bagType) {
        super(screenHandlerType, syncId);

        this.bagType = bagType;
        this.items = class_2371.method_10213(this.bagType.getSlots(), class_1799.field_8037);

        method_17359(inventory, this.bagType.getSlots());
        this.inventory = inventory;
        this.itemStack = itemStack;
        inventory.method_5435(playerInventory.field_7546);


        class_2487 nbtCompound = itemStack.method_7948();
        class_1262.method_5429(nbtCompound, items);

        int slotNumber = 0;
        for (class_1799 item : this.items) {
            inventory.method_5447(slotNumber, item);
            slotNumber++;
        }

        // rows = 36 / 9 = 4, so rowOffset = 0. Each row beyond 4 would push the player rows down by
        // 18. As it stands, the player rows sit at y 103, 121 and 139, and the hotbar at 161.
        int rows = this.bagType.getSlots() / 9;
        int rowOffset;
        rowOffset = (rows - 4) * 18;

        //This is a grid of slots
        for(int row = 0; row < rows; ++row) {
            for(int col = 0; col < 9; ++col) {
                // Bag slots 0..35 sit at y 18 to 72, numbered row by row.
                this.method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        //The player inventory
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 102 + 1 + row * 18 + rowOffset));
            }
        }
        //The player Hotbar
        for(int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 160 + 1 + rowOffset));
        }
    }

    // Shift + Player Inv Slot
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        //Move the stack between bag and player inventory, only if it is a potion
        if (slot != null && slot.method_7681() && slot.method_7677().method_7909() instanceof class_1812) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // Bag slots come first in the slot list, so an index below the bag size is a bag slot.
            if (invSlot < this.inventory.method_5439()) {
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                // Nothing could be moved, so return empty instead of the copy.
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }

    /**
     * Copies every inventory slot into items and writes them to itemStack's compound.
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

        //Clicks on bag slots need a potion on the cursor or in the slot, and a plain click with a
        //non-potion on the cursor is refused even on a potion
        if (!(this.method_34255().method_7909() instanceof class_1812) && (!(this.inventory.method_5438(slotIndex).method_7909() instanceof class_1812) || actionType == class_1713.field_7790 && !this.method_34255().method_7960())) {
            // An empty cursor on an empty bag slot is refused as well. Player slots, outside [0,
            // bag size), are never refused here.
            if (slotIndex < inventory.method_5439() && slotIndex >= 0) {
                return;
            }
        }

        //Block this action if a non-empty stack that is not a potion is involved
        if(actionType == class_1713.field_7791) {
            // Empty stacks pass on both sides, so a potion can be swapped into or out of an empty
            // place. This also applies to player slots.
            if((!(this.method_7611(slotIndex).method_7677().method_7909() instanceof class_1812) && !this.method_7611(slotIndex).method_7677().method_7960()) ||
                    (!(player.method_31548().method_5438(button).method_7909() instanceof class_1812) && !player.method_31548().method_5438(button).method_7960())) {
                return;
            }
        }
        //Block this action on the held stack
        if ((actionType == class_1713.field_7790 || actionType == class_1713.field_7795) && slotIndex >= 0) {
            // This is a reference comparison: only the exact stack object from
            // player.method_6047() is blocked, for clicks and for the drop key.
            if (method_7611(slotIndex).method_7677() == player.method_6047()) {
                return;
            }
        }

        super.method_7593(slotIndex, button, actionType, player);

    }
}
