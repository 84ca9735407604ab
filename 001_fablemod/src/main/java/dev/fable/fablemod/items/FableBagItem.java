/*
 * Opens a bag inventory menu when the item is used. On the server it gives the player a
 * SimpleMenuProvider whose factory picks a menu class by the bag's BagType. Each menu gets a new
 * SimpleContainer sized by that type's slot count, plus the stack held in the used hand; the
 * potion menu also gets its registered menu type and BagType.POTION. The title is the same
 * translatable key for every type, and both sides report success with the held item unchanged.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.screen.ScreenHandlers;
import dev.fable.fablemod.screen.bag.BagType;
import dev.fable.fablemod.screen.bag.BigBagScreenHandler;
import dev.fable.fablemod.screen.bag.MediumBagScreenHandler;
import dev.fable.fablemod.screen.bag.PotionBagScreenHandler;
import dev.fable.fablemod.screen.bag.SmallBagScreenHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class FableBagItem extends Item {
    /**
     * Set once in the constructor and read by the menu factory on every use; it decides both the
     * menu class and the container size.
     */
    private BagType bagType;

    public FableBagItem(Properties settings, BagType bagType) {
        super(settings);
        this.bagType = bagType;
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // Menus are opened only from the server side; on the client the method falls through to
        // the same success result without opening anything.
        if (!world.isClientSide()) {
            user.openMenu(
                    new SimpleMenuProvider(
                            (containerId, playerInventory, playerEntity) -> {

                                // The factory runs when the menu opens, so getItemInHand reads the
                                // stack held at that moment. This switch expression must cover
                                // every BagType constant, so adding a constant without a case here
                                // stops compilation.
                                return switch (bagType) {
                                    case SMALL -> new SmallBagScreenHandler(
                                            containerId,
                                            playerInventory,
                                            new SimpleContainer(bagType.getSlots()),
                                            playerEntity.getItemInHand(hand)
                                    );

                                    case MEDIUM -> new MediumBagScreenHandler(
                                            containerId,
                                            playerInventory,
                                            new SimpleContainer(bagType.getSlots()),
                                            playerEntity.getItemInHand(hand)
                                    );

                                    case BIG -> new BigBagScreenHandler(
                                            containerId,
                                            playerInventory,
                                            new SimpleContainer(bagType.getSlots()),
                                            playerEntity.getItemInHand(hand)
                                    );

                                    // Unlike the other three handlers, the potion handler is
                                    // passed its menu type and bag type explicitly.
                                    case POTION -> new PotionBagScreenHandler(
                                            containerId,
                                            ScreenHandlers.POTION_BAG_SCREEN_HANDLER,
                                            playerInventory,
                                            new SimpleContainer(bagType.getSlots()),
                                            playerEntity.getItemInHand(hand),
                                            BagType.POTION
                                    );
                                };
                            },
                            Component.translatable("item.fablemod.gui.backpack")
                    )
            );
        }

        // heldItemTransformedTo with the current held stack reports success while leaving the item
        // in the hand as it is.
        return InteractionResult.SUCCESS.heldItemTransformedTo(user.getItemInHand(hand));
    }

    public BagType getBagType() {
        return this.bagType;
    }
}
