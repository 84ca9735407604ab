/*
 * Creates the menu types for the three sized bags, the potion bag, the diamond furnace, the Orkus
 * altar and the twilight crucible, and registers them in the built-in menu registry. The public
 * fields stay null until register() runs. Each handler's full constructor reads its field from
 * here, so register() must run before any of those menus is built. Each MenuType gets the
 * handler's two-argument constructor as its factory and is limited to the vanilla feature flag
 * set.
 */
package dev.fable.fablemod.screen;

import dev.fable.fablemod.screen.bag.BigBagScreenHandler;
import dev.fable.fablemod.screen.bag.MediumBagScreenHandler;
import dev.fable.fablemod.screen.bag.PotionBagScreenHandler;
import dev.fable.fablemod.screen.bag.SmallBagScreenHandler;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreenHandler;
import dev.fable.fablemod.screen.blockentities.OrkusScreenHandler;
import dev.fable.fablemod.screen.blockentities.TwilightCrucibleScreenHandler;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public class ScreenHandlers {
    /**
     * Filled only by register(), and null before it runs.
     */
    public static MenuType<SmallBagScreenHandler> SMALL_BAG_SCREEN_HANDLER;
    public static MenuType<MediumBagScreenHandler> MEDIUM_BAG_SCREEN_HANDLER;
    public static MenuType<BigBagScreenHandler> BIG_BAG_SCREEN_HANDLER;
    public static MenuType<PotionBagScreenHandler> POTION_BAG_SCREEN_HANDLER;


    public static MenuType<DiamondFurnaceScreenHandler> DIAMOND_FURNACE_SCREEN_HANDLER;
    public static MenuType<OrkusScreenHandler> ORKUS_SCREEN_HANDLER;
    public static MenuType<TwilightCrucibleScreenHandler> TWILIGHT_CRUCIBLE_SCREEN_HANDLER;


    /**
     * Stores each returned MenuType in its field; nothing here depends on another entry, so only
     * the call as a whole has to come first.
     */
    public static void register() {
        SMALL_BAG_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "small_backpack"),
                new MenuType<>(SmallBagScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        MEDIUM_BAG_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "medium_backpack"),
                new MenuType<>(MediumBagScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        BIG_BAG_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "big_backpack"),
                new MenuType<>(BigBagScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        // Type MUST MATCH HANDLER
        DIAMOND_FURNACE_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "diamond_furnace"),
                new MenuType<>(DiamondFurnaceScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        // The registry ID for this menu is "orkus_altar", not the handler's class name, and that
        // ID is what gets stored.
        ORKUS_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "orkus_altar"),
                new MenuType<>(OrkusScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        // The potion bag is registered after the block-entity menus, though its field sits with
        // the other bags. It uses the same two-argument factory as the rest.
        POTION_BAG_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "potion_bag"),
                new MenuType<>(PotionBagScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );

        TWILIGHT_CRUCIBLE_SCREEN_HANDLER = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("fablemod", "twilight_crucible"),
                new MenuType<>(TwilightCrucibleScreenHandler::new, FeatureFlagSet.of(FeatureFlags.VANILLA))
        );
    }
}
