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
import net.minecraft.class_2371;
import net.minecraft.class_3917;

public class BagScreenHandler extends class_1703 {
    private class_1263 inventory;
    private class_1799 itemStack;
    private BagType bagType;
    private class_2371<class_1799> items;


    /**
     * This constructor always uses the small bag's handler type and an empty stack, whatever
     * bagType is passed.
     */
    public BagScreenHandler(int syncId, class_1661 playerInventory, BagType bagType) {
        this(syncId, ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, playerInventory,
                new class_1277(bagType.getSlots()), class_1799.field_8037,
                bagType);
    }

    public BagScreenHandler(int syncId, class_3917<?> type, class_1661 playerInventory,
                            class_1263 inventory2,
                            class_1799 itemStack, BagType bagType) {
        super((class_3917)type, syncId);
        this.bagType = bagType;
        this.items = class_2371.method_10213(this.bagType.getSlots(), class_1799.field_8037);
        // Fails early if the inventory holds fewer slots than the bag type needs.
        method_17359(inventory2, this.bagType.getSlots());
        this.inventory = inventory2;
        this.itemStack = itemStack;
        inventory2.method_5435(playerInventory.field_7546);
        // load the items stored on the bag into the inventory
        class_1262.method_5429(itemStack.method_7948(), this.items);
        // The stack's stored items are copied into the open inventory; they are written back to
        // the stack only in method_7595, when the screen closes.
        int i = 0;
        for (class_1799 is : items) {
            inventory2.method_5447(i, is);
            i++;
        }

        // bag slots, six per row
        int rows = this.bagType.getSlots() / 6;
        int columns = 6;
        int startX = (9 - columns) * 9 / 2;
        int startY = (3 - rows) * 18 / 2 + 1;

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                // Bag slots take handler indices 0 to n-1; method_7601 relies on this order to
                // tell bag slots from player slots.
                this.method_7621(new class_1735(inventory2, col + row * columns, 22 + startX + col * 18, 15 + startY + row * 18));
            }
        }

        // player inventory, then hotbar
        for (int m = 0; m < 3; ++m){
            for(int k = 0; k < 9; ++k) {
                // Player inventory indices 9 to 35 map to the three main rows; 0 to 8 are the
                // hotbar.
                this.method_7621(new class_1735(playerInventory, k + m * 9 + 9, 8 + k * 18, 84 + m * 18));
            }
        }
        for (int n = 0; n < 9; ++n){
            this.method_7621(new class_1735(playerInventory, n, 8 + n * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // Shift-clicking moves bag contents into the player slots and player items into the bag. A
        // bag stack is never moved, and a stack that cannot move at all returns empty.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = (class_1735)this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            // to stop people getting bags inside bags
            if(!(slot.method_7677().method_7909() instanceof FableBagItem)){
                class_1799 originalStack = slot.method_7677();
                newStack = originalStack.method_7972();
                if (invSlot < this.inventory.method_5439()) {
                    if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                        return class_1799.field_8037;
                    }
                } else if (!this.method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }

                if (originalStack.method_7960()) {
                    slot.method_53512(class_1799.field_8037);
                } else {
                    slot.method_7668();
                }
                return newStack;
            }
        }
        return newStack;
    }

    @Override
    public void method_7595(class_1657 player) {
        // Saves whatever the open inventory holds back onto the bag stack's data before the parent
        // closes the screen.
        for (int i = 0; i < this.inventory.method_5439(); i++) {
            this.items.set(i, this.inventory.method_5438(i));
        }
        class_1262.method_5426(this.itemStack.method_7948(), this.items);
        super.method_7595(player);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        /// prevent player from moving a bag within the bag's own slots

                if (((this.method_34255().method_7909() instanceof FableBagItem)
                        || (this.inventory.method_5438(slotIndex).method_7909() instanceof FableBagItem))
                        && (slotIndex < this.inventory.method_5439() && slotIndex >= 0)) {
                    return;
                }

                //block number keys for items.
                if (actionType == class_1713.field_7791 && (this.method_7611(slotIndex).method_7677().method_7909() instanceof FableBagItem
                        || player.method_31548().method_5438(button).method_7909() instanceof FableBagItem)) {
                    return;
                }

                //prevent clicking the bag held in the main hand
                if (actionType == class_1713.field_7790 && slotIndex >=0 && this.method_7611(slotIndex).method_7677() == player.method_6047()) {
                    return;
                }
                super.method_7593(slotIndex, button, actionType, player);
            }

    public class_1263 getInventory(){
        return inventory;
    }

    public class_1799 getItemStack(){
        return itemStack;
    }

    public BagType getBagType(){
        return bagType;
    }

    public class_2371<class_1799> getItems(){
        return items;
    }
}
