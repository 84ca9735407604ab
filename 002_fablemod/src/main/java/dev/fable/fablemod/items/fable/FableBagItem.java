/*
 * An item that, when method_8608() is false, opens a bag screen whose handler type is picked by
 * the BagType given at construction. Each opening builds a fresh class_1277 sized by
 * bagType.getSlots() and passes the handler the stack held in the used hand. The result is always
 * field_5812 together with that stack, on either side.
 */
package dev.fable.fablemod.items.fable;

import dev.fable.fablemod.screen.ScreenHandlers;
import dev.fable.fablemod.screen.bag.BagType;
import dev.fable.fablemod.screen.bag.BigBagScreenHandler;
import dev.fable.fablemod.screen.bag.MediumBagScreenHandler;
import dev.fable.fablemod.screen.bag.PotionBagScreenHandler;
import dev.fable.fablemod.screen.bag.SmallBagScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_747;

public class FableBagItem extends class_1792 {

  /**
   * Set once in the constructor. method_7836 switches on it and getBagType exposes it.
   */
  private BagType bagType;

  public FableBagItem(class_1792.class_1793 settings, BagType bagType) {
    super(settings);

    this.bagType = bagType;
  }

  @Override
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
    // When method_8608() is true, nothing is opened and the method goes straight to the return.
    if (!world.method_8608()) {
      user.method_5998(hand);

      user.method_17355(new class_747((syncId, playerInventory, playerEntity) -> {
        // As a switch expression over an enum with no default, it must name every BagType
        // constant. Only POTION passes an explicit handler type and the BagType itself. The
        // handler reads the held stack again through playerEntity when the factory runs.
        return switch (bagType) {
          case SMALL ->
            new SmallBagScreenHandler(syncId, playerInventory, new class_1277(bagType.getSlots()),
                playerEntity.method_5998(hand));
          case MEDIUM ->
            new MediumBagScreenHandler(syncId, playerInventory, new class_1277(bagType.getSlots()),
                playerEntity.method_5998(hand));
          case BIG ->
            new BigBagScreenHandler(syncId, playerInventory, new class_1277(bagType.getSlots()),
                playerEntity.method_5998(hand));
          case POTION ->
            new PotionBagScreenHandler(syncId, ScreenHandlers.POTION_BAG_SCREEN_HANDLER, playerInventory,
                new class_1277(
                    bagType.getSlots()),
                playerEntity.method_5998(hand), BagType.POTION);
        };
      }, class_2561.method_43471("item.fablemod.gui.backpack")));

    }
    return new class_1271(class_1269.field_5812, user.method_5998(hand));
  }

  public BagType getBagType() {
    return bagType;
  }
}
