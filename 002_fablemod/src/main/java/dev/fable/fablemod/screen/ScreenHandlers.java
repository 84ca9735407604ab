/*
 * Creates one screen handler type for each of the three backpacks, the potion bag, the diamond
 * furnace, the Orkus altar and the moonlight pact. Each type is registered with Fabric's
 * ScreenHandlerRegistry.registerSimple under a fixed fablemod id, paired with the handler's
 * two-argument constructor. The static fields stay null until register runs, so it must be called
 * before any handler is built, because the handler constructors read these fields.
 */
package dev.fable.fablemod.screen;

import dev.fable.fablemod.screen.bag.BigBagScreenHandler;
import dev.fable.fablemod.screen.bag.MediumBagScreenHandler;
import dev.fable.fablemod.screen.bag.PotionBagScreenHandler;
import dev.fable.fablemod.screen.bag.SmallBagScreenHandler;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreenHandler;
import dev.fable.fablemod.screen.blockentities.OrkusScreenHandler;
import dev.fable.fablemod.screen.moonlightpact.MoonlightPactScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ScreenHandlers {
    /**
     * BagScreenHandler's three-argument constructor reads this field for every BagType, not only
     * for SMALL.
     */
    public static class_3917<SmallBagScreenHandler> SMALL_BAG_SCREEN_HANDLER;
    public static class_3917<MediumBagScreenHandler> MEDIUM_BAG_SCREEN_HANDLER;
    public static class_3917<BigBagScreenHandler> BIG_BAG_SCREEN_HANDLER;
    public static class_3917<PotionBagScreenHandler> POTION_BAG_SCREEN_HANDLER;
    public static class_3917<DiamondFurnaceScreenHandler> DIAMOND_FURNACE_SCREEN_HANDLER;
    public static class_3917<OrkusScreenHandler> ORKUS_SCREEN_HANDLER;
    public static class_3917<MoonlightPactScreenHandler> MOONLIGHT_PACT_SCREEN_HANDLER;

    /**
     * Each constructor reference resolves to the two-argument form. That form builds a fresh
     * inventory sized from its BagType, reads the contents from a new stack of its own, and leaves
     * the item in hand out of it.
     */
    public static void register(){
        SMALL_BAG_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "small_backpack"),
                SmallBagScreenHandler::new);

        MEDIUM_BAG_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "medium_backpack"),
                MediumBagScreenHandler::new);

        BIG_BAG_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "big_backpack"),
                BigBagScreenHandler::new);

        DIAMOND_FURNACE_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "diamond_furnace"),
                DiamondFurnaceScreenHandler::new);

        ORKUS_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "orkus_altar"),
                OrkusScreenHandler::new);

        MOONLIGHT_PACT_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "moonlight_pact"),
                MoonlightPactScreenHandler::new);

        // PotionBagScreenHandler::new resolves to the constructor that passes BagType.POTION, so
        // handlers of this type get 36 slots.
        POTION_BAG_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(new class_2960("fablemod", "potion_bag"),
                PotionBagScreenHandler::new);
    }
}
