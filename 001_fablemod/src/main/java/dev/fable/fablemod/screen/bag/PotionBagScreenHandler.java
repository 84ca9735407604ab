package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PotionBagScreenHandler extends AbstractContainerMenu {

    private Container inventory;
    private ItemStack itemStack;

    private BagType bagType;
    private NonNullList<ItemStack> items;

    public PotionBagScreenHandler(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, BagType.POTION);
    }

    public PotionBagScreenHandler(int syncId, Inventory playerInventory, BagType bagType) {
        // An empty stack of its own, so the data written to it never lands on the shared empty
        // stack.
        this(syncId, ScreenHandlers.POTION_BAG_SCREEN_HANDLER, playerInventory, new SimpleContainer(bagType.getSlots()),
                new ItemStack(Items.AIR), bagType);
    }

    public PotionBagScreenHandler(int syncId, MenuType<?> screenHandlerType, Inventory playerInventory, Container inventory, ItemStack itemStack, BagType bagType) {
        super(screenHandlerType, syncId);

        this.bagType = bagType;
        this.items = NonNullList.withSize(this.bagType.getSlots(), ItemStack.EMPTY);
        checkContainerSize(inventory, this.bagType.getSlots());

        this.inventory = inventory;
        this.itemStack = itemStack;

        inventory.startOpen(playerInventory.player);

        // Writing the default back guarantees the lookup below finds a component, even on a fresh
        // stack.
        CustomData component = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
        itemStack.set(DataComponents.CUSTOM_DATA, component);

        // Saved contents are read only for a ServerPlayer. Otherwise items stays all
        // EMPTY.
        if (playerInventory.player instanceof ServerPlayer) {
            HolderLookup.Provider registryLookup = ((ServerLevel) playerInventory.player.level()).getServer().registryAccess();
            CompoundTag nbtCompound = itemStack.get(DataComponents.CUSTOM_DATA).copyTag();
            ValueInput readView = TagValueInput.create(ProblemReporter.DISCARDING, registryLookup, nbtCompound);
            ContainerHelper.loadAllItems(readView, this.items);
        }

        int slot = 0;
        for (ItemStack stack : this.items) {
            inventory.setItem(slot, stack);
            slot++;
        }

        // Integer division drops leftover slots. For 27 slots, bagRows is 3 and rowOffset is -18,
        // so the player rows move up. For 54 slots, the offset is +36.
        int bagRows = this.bagType.getSlots() / 9;
        int rowOffset = (bagRows - 4) * 18;

        // Bag slots are added first, so handler indexes 0 to size-1 are the bag. quickMoveStack
        // relies on that to pick the move direction.
        for (int i = 0; i < bagRows; ++i) {
            for (int j = 0; j < 9; ++j) {
                addSlot(new Slot(inventory, j + i * 9, 9 - 1 + j * 18, 17 + 1 + i * 18));
            }
        }

        // Player slots 9 to 35 come first, then the hotbar slots 0 to 8.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                addSlot(new Slot(playerInventory, j + i * 9 + 9, 9 - 1 + j * 18,
                        103 + rowOffset + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            addSlot(new Slot(playerInventory, i, 9 - 1 + i * 18, 161 + rowOffset));
        }

    }

    @Override
    public ItemStack quickMoveStack(Player player, int invSlot) {
        ItemStack newStack = ItemStack.EMPTY;
        Slot slot = slots.get(invSlot);
        // Only slots holding a PotionItem take part. Anything else returns EMPTY.
        if (slot != null && slot.hasItem() && slot.getItem().getItem() instanceof PotionItem) {
            ItemStack originalStack = slot.getItem();
            newStack = originalStack.copy();
            if (invSlot < this.inventory.getContainerSize()) {
                if (!moveItemStackTo(originalStack, this.inventory.getContainerSize(), this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!moveItemStackTo(originalStack, 0, this.inventory.getContainerSize(), false)) {
                return ItemStack.EMPTY;
            }
            if (originalStack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return newStack;
    }

    @Override
    public void removed(Player player) {


        for(int i = 0; i < inventory.getContainerSize(); ++i) {
            this.items.set(i, this.inventory.getItem(i));
        }

        if (player instanceof ServerPlayer) {
            HolderLookup.Provider registryLookup = ((ServerLevel) player.level()).getServer().registryAccess();
            ValueOutput writeView = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registryLookup);
            ContainerHelper.saveAllItems(writeView, items);
            itemStack.set(DataComponents.CUSTOM_DATA, CustomData.of(((TagValueOutput) writeView).buildResult()));
        }
        super.removed(player);
    }

    @Override
    public boolean stillValid(Player player) {
        return this.inventory.stillValid(player);
    }

    // Only potions may be moved into or out of the bag's own slots
    @Override
    public void clicked(int slotIndex, int button, ContainerInput actionType, Player player) {
        // A click goes through only if the cursor holds a PotionItem, or the clicked bag slot does
        // and a pickup click has nothing on the cursor, or the index lies outside the bag's range.
        // Anything else is dropped without calling super.
        if ((this.getCarried().getItem() instanceof PotionItem
                || (actionType != ContainerInput.PICKUP || this.getCarried().isEmpty())
                && inventory.getItem(slotIndex).getItem() instanceof PotionItem
                || slotIndex >= this.inventory.getContainerSize()
                || slotIndex < 0)) {

            // With SWAP, button is a player inventory index. The swap is refused if either
            // side holds a non-empty stack that is not a PotionItem.
            if (actionType == ContainerInput.SWAP
                    && (!(this.getSlot(slotIndex).getItem().getItem() instanceof PotionItem)
                    && !this.getSlot(slotIndex).getItem().isEmpty()
                    || !(player.getInventory().getItem(button).getItem() instanceof PotionItem)
                    && !player.getInventory().getItem(button).isEmpty())) {
                return;
            }

            // This is a reference comparison, so only the very same stack object returned by
            // getMainHandItem blocks the click or throw.
            if ((actionType == ContainerInput.PICKUP || actionType == ContainerInput.THROW)
                    && slotIndex >= 0
                    && (this.getSlot(slotIndex).getItem() == player.getMainHandItem())) {
                return;
            }
            super.clicked(slotIndex, button, actionType, player);
        }
    }
}
