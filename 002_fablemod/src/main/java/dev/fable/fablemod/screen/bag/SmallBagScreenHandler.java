/*
 * Binds BagType.SMALL, 6 slots in a single row, to its handler. The short constructor starts from
 * a fresh inventory, and the long one takes a given inventory and the stack whose compound holds
 * the contents.
 */
package dev.fable.fablemod.screen.bag;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

public class SmallBagScreenHandler extends BagScreenHandler {

    public SmallBagScreenHandler(int syncId, class_1661 playerInventory) {
        super(syncId, playerInventory, BagType.SMALL);
    }

    public SmallBagScreenHandler(int syncId, class_1661 playerInventory, class_1277 simpleInventory, class_1799 stackInHand) {
        super(syncId, ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, playerInventory, simpleInventory, stackInHand, BagType.SMALL);
    }
}
