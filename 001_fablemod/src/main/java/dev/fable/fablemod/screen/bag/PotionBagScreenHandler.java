package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_7225;
import net.minecraft.class_8942;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class PotionBagScreenHandler extends class_1703 {

    private class_1263 inventory;
    private class_1799 itemStack;

    private BagType bagType;
    private class_2371<class_1799> items;

    public PotionBagScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, BagType.POTION);
    }

    public PotionBagScreenHandler(int syncId, class_1661 playerInventory, BagType bagType) {
        this(syncId, ScreenHandlers.POTION_BAG_SCREEN_HANDLER, playerInventory, new class_1277(bagType.getSlots()),
                class_1799.field_8037, bagType);
    }

    public PotionBagScreenHandler(int syncId, class_3917<?> screenHandlerType, class_1661 playerInventory, class_1263 inventory, class_1799 itemStack, BagType bagType) {
        super(screenHandlerType, syncId);

        this.bagType = bagType;
        this.items = class_2371.method_10213(this.bagType.getSlots(), class_1799.field_8037);
        method_17359(inventory, this.bagType.getSlots());

        this.inventory = inventory;
        this.itemStack = itemStack;

        inventory.method_5435(playerInventory.field_7546);

        // Writing the default back guarantees the lookup below finds a component, even on a fresh
        // stack.
        class_9279 component = itemStack.method_58695(class_9334.field_49628, class_9279.method_57456(new class_2487()));
        itemStack.method_57379(class_9334.field_49628, component);

        // Saved contents are read only for a class_3222 player. Otherwise items stays all
        // field_8037.
        if (playerInventory.field_7546 instanceof class_3222) {
            class_7225.class_7874 registryLookup = ((class_3218) playerInventory.field_7546.method_37908()).method_8503().method_30611();
            class_2487 nbtCompound = itemStack.method_58694(class_9334.field_49628).method_57463();
            class_11368 readView = class_11352.method_71417(class_8942.field_60348, registryLookup, nbtCompound);
            class_1262.method_5429(readView, this.items);
        }

        int slot = 0;
        for (class_1799 stack : this.items) {
            inventory.method_5447(slot, stack);
            slot++;
        }

        // Integer division drops leftover slots. For 27 slots, bagRows is 3 and rowOffset is -18,
        // so the player rows move up. For 54 slots, the offset is +36.
        int bagRows = this.bagType.getSlots() / 9;
        int rowOffset = (bagRows - 4) * 18;

        // Bag slots are added first, so handler indexes 0 to size-1 are the bag. method_7601
        // relies on that to pick the move direction.
        for (int i = 0; i < bagRows; ++i) {
            for (int j = 0; j < 9; ++j) {
                method_7621(new class_1735(inventory, j + i * 9, 9 - 1 + j * 18, 17 + 1 + i * 18));
            }
        }

        // Player slots 9 to 35 come first, then the hotbar slots 0 to 8.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                method_7621(new class_1735(playerInventory, j + i * 9 + 9, 9 - 1 + j * 18,
                        103 + rowOffset + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            method_7621(new class_1735(playerInventory, i, 9 - 1 + i * 18, 161 + rowOffset));
        }

    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = field_7761.get(invSlot);
        // Only slots holding a class_1812 take part. Anything else returns field_8037.
        if (slot != null && slot.method_7681() && slot.method_7677().method_7909() instanceof class_1812) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            if (invSlot < this.inventory.method_5439()) {
                if (!method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(originalStack, 0, this.inventory.method_5439(), false)) {
                return class_1799.field_8037;
            }
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    @Override
    public void method_7595(class_1657 player) {


        for(int i = 0; i < inventory.method_5439(); ++i) {
            this.items.set(i, this.inventory.method_5438(i));
        }

        if (player instanceof class_3222) {
            class_7225.class_7874 registryLookup = ((class_3218) player.method_37908()).method_8503().method_30611();
            class_11372 writeView = class_11362.method_71459(class_8942.field_60348, registryLookup);
            class_1262.method_5426(writeView, items);
        }
        super.method_7595(player);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    // Only potions may be moved into or out of the bag's own slots
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // A click goes through only if the cursor or the clicked bag slot holds a class_1812, or
        // the index lies outside the bag's range. Anything else is dropped without calling super.
        if ((this.method_34255().method_7909() instanceof class_1812
                || inventory.method_5438(slotIndex).method_7909() instanceof class_1812
                || slotIndex >= this.inventory.method_5439()
                || slotIndex < 0)) {

            // With field_7791, button is a player inventory index. The swap is refused if either
            // side holds a non-empty stack that is not a class_1812.
            if (actionType == class_1713.field_7791
                    && (!(this.method_7611(slotIndex).method_7677().method_7909() instanceof class_1812)
                    && !this.method_7611(slotIndex).method_7677().method_7960()
                    || !(player.method_31548().method_5438(button).method_7909() instanceof class_1812)
                    && !player.method_31548().method_5438(button).method_7960())) {
                return;
            }

            // This is a reference comparison, so only the very same stack object returned by
            // method_6047 blocks the click.
            if (actionType == class_1713.field_7790
                    && slotIndex >= 0
                    && (this.method_7611(slotIndex).method_7677() == player.method_6047())) {
                return;
            }
            super.method_7593(slotIndex, button, actionType, player);
        }
    }
}
