/*
 * Menu for the big bag, fixed to BagType.BIG (18 slots). The two-argument constructor is the
 * registered factory; the other passes the registered type, a container and the bag stack.
 */
package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class BigBagScreenHandler extends BagScreenHandler {
    public BigBagScreenHandler(
            int syncId, Inventory playerInv) {
        super(syncId, playerInv, BagType.BIG);
    }

    public BigBagScreenHandler(
            int syncId, Inventory playerInv, SimpleContainer simpleInventory, ItemStack bag) {
        super(syncId, ScreenHandlers.BIG_BAG_SCREEN_HANDLER, playerInv, simpleInventory, bag, BagType.BIG);
    }
}
