package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.items.FableBagItem;
import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;

public class BagScreenHandler extends AbstractContainerMenu {
    private Container inventory;
    private ItemStack itemStack;
    private BagType bagType;
    private NonNullList<ItemStack> items;


    /**
     * This constructor always uses the small bag's handler type and an empty stack, whatever
     * bagType is passed. The empty stack is one of its own, so what removed writes never lands on
     * the shared empty stack.
     */
    public BagScreenHandler(int syncId, Inventory playerInventory, BagType bagType) {
        this(syncId, ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, playerInventory,
                new SimpleContainer(bagType.getSlots()), new ItemStack(Items.AIR),
                bagType);
    }

    public BagScreenHandler(int syncId, MenuType<?> type, Inventory playerInventory,
                            Container inventory,
                            ItemStack itemStack, BagType bagType) {
        super(type, syncId);
        this.bagType = bagType;
        this.items = NonNullList.withSize(this.bagType.getSlots(), ItemStack.EMPTY);
        // Fails early if the inventory holds fewer slots than the bag type needs.
        checkContainerSize(inventory, this.bagType.getSlots());
        this.inventory = inventory;
        this.itemStack = itemStack;
        inventory.startOpen(playerInventory.player);
        // load the items stored on the bag into the inventory
        itemStack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(this.items);
        // The stack's stored items are copied into the open inventory; they are written back to
        // the stack only in removed, when the screen closes.
        int i = 0;
        for (ItemStack is : items) {
            inventory.setItem(i, is);
            i++;
        }

        // bag slots, six per row
        int rows = this.bagType.getSlots() / 6;
        int columns = 6;
        int startX = (9 - columns) * 9 / 2;
        int startY = (3 - rows) * 18 / 2 + 1;

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                // Bag slots take handler indices 0 to n-1; quickMoveStack relies on this order to
                // tell bag slots from player slots.
                this.addSlot(new Slot(inventory, col + row * columns, 22 + startX + col * 18, 15 + startY + row * 18));
            }
        }

        // player inventory, then hotbar
        for (int m = 0; m < 3; ++m){
            for(int k = 0; k < 9; ++k) {
                // Player inventory indices 9 to 35 map to the three main rows; 0 to 8 are the
                // hotbar.
                this.addSlot(new Slot(playerInventory, k + m * 9 + 9, 8 + k * 18, 84 + m * 18));
            }
        }
        for (int n = 0; n < 9; ++n){
            this.addSlot(new Slot(playerInventory, n, 8 + n * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int invSlot) {
        // Shift-clicking moves bag contents into the player slots and player items into the bag. A
        // bag stack is never moved, and a stack that cannot move at all returns empty.
        ItemStack newStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(invSlot);
        if (slot != null && slot.hasItem()) {
            // to stop people getting bags inside bags
            if(!(slot.getItem().getItem() instanceof FableBagItem)){
                ItemStack originalStack = slot.getItem();
                newStack = originalStack.copy();
                if (invSlot < this.inventory.getContainerSize()) {
                    if (!this.moveItemStackTo(originalStack, this.inventory.getContainerSize(), this.slots.size(), true)) {
                        return ItemStack.EMPTY;
                    }
                } else if (!this.moveItemStackTo(originalStack, 0, this.inventory.getContainerSize(), false)) {
                    return ItemStack.EMPTY;
                }

                if (originalStack.isEmpty()) {
                    slot.set(ItemStack.EMPTY);
                } else {
                    slot.setChanged();
                }
                return newStack;
            }
        }
        return newStack;
    }

    @Override
    public void removed(Player player) {
        // Saves whatever the open inventory holds back onto the bag stack's data before the parent
        // closes the screen.
        for (int i = 0; i < this.inventory.getContainerSize(); i++) {
            this.items.set(i, this.inventory.getItem(i));
        }
        this.itemStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(this.items));
        super.removed(player);
    }

    @Override
    public boolean stillValid(Player player) {
        return this.inventory.stillValid(player);
    }

    @Override
    public void clicked(int slotIndex, int button, ContainerInput actionType, Player player) {
        /// prevent player from moving a bag within the bag's own slots

                if (((this.getCarried().getItem() instanceof FableBagItem)
                        || (this.inventory.getItem(slotIndex).getItem() instanceof FableBagItem))
                        && (slotIndex < this.inventory.getContainerSize() && slotIndex >= 0)) {
                    return;
                }

                //block number keys for items.
                if (actionType == ContainerInput.SWAP && (this.getSlot(slotIndex).getItem().getItem() instanceof FableBagItem
                        || player.getInventory().getItem(button).getItem() instanceof FableBagItem)) {
                    return;
                }

                //prevent clicking or throwing the bag held in the main hand
                if ((actionType == ContainerInput.PICKUP || actionType == ContainerInput.THROW) && slotIndex >=0 && this.getSlot(slotIndex).getItem() == player.getMainHandItem()) {
                    return;
                }
                super.clicked(slotIndex, button, actionType, player);
            }

    public Container getInventory(){
        return inventory;
    }

    public ItemStack getItemStack(){
        return itemStack;
    }

    public BagType getBagType(){
        return bagType;
    }

    public NonNullList<ItemStack> getItems(){
        return items;
    }
}
