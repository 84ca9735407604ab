/*
 * Sets up the client side of the mod: it runs compatibility handling, creates the version checker,
 * and registers key input, option forcing and server-to-client packets. It then binds each menu
 * type to its screen class, registers custom item model property ids, and hooks title screen
 * initialization to trigger an update check.
 */
package dev.fable.fablemod.client;

import dev.fable.fablemod.client.compatibility.CompatibilityHandler;
import dev.fable.fablemod.client.settings.OptionsForcer;
import dev.fable.fablemod.client.version.VersionChecker;
import dev.fable.fablemod.events.KeyInputHandler;
import dev.fable.fablemod.networking.ModMessages;
import dev.fable.fablemod.screen.ScreenHandlers;
import dev.fable.fablemod.screen.bag.BagScreen;
import dev.fable.fablemod.screen.bag.PotionBagScreen;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreen;
import dev.fable.fablemod.screen.blockentities.OrkusScreen;
import dev.fable.fablemod.screen.blockentities.TwilightCrucibleScreen;
import dev.fable.fablemod.util.model_properties.ArrowIndex;
import dev.fable.fablemod.util.model_properties.ChargedFableProjectiles;
import dev.fable.fablemod.util.model_properties.UsingParachute;

import lombok.Getter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.resources.Identifier;

@Environment(value= EnvType.CLIENT)
public class FableModClient implements ClientModInitializer {

	/**
	 * Created once at class load and replaced in onInitializeClient, so the Lombok getter returns
	 * the instance made during initialization.
	 */
	@Getter private static VersionChecker versionChecker = new VersionChecker();

	@Override
	public void onInitializeClient() {
	    // Handle Compatibility Stuff On Client
		CompatibilityHandler.handleCompatibilityIssues();

		versionChecker = new VersionChecker();

		KeyInputHandler.register();
		OptionsForcer.register();

		//Networking
		ModMessages.registerS2CPackets();

		// Screen Handlers
		MenuScreens.register(ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, BagScreen::new);
		// The three bag sizes share one screen class, which is constructed from whichever menu it
		// receives.
		MenuScreens.register(ScreenHandlers.MEDIUM_BAG_SCREEN_HANDLER, BagScreen::new);
		MenuScreens.register(ScreenHandlers.BIG_BAG_SCREEN_HANDLER, BagScreen::new);
		MenuScreens.register(ScreenHandlers.DIAMOND_FURNACE_SCREEN_HANDLER, DiamondFurnaceScreen::new);
		MenuScreens.register(ScreenHandlers.ORKUS_SCREEN_HANDLER, OrkusScreen::new);
		MenuScreens.register(ScreenHandlers.POTION_BAG_SCREEN_HANDLER, PotionBagScreen::new);
		MenuScreens.register(ScreenHandlers.TWILIGHT_CRUCIBLE_SCREEN_HANDLER, TwilightCrucibleScreen::new);

		// Properties
		SelectItemModelProperties.ID_MAPPER.put(Identifier.fromNamespaceAndPath("fablemod", "arrow_index"), ArrowIndex.TYPE);
		// These ids are registered under the "fablemod" namespace so item model definitions can
		// refer to them, for example "fablemod:using_parachute"; select properties map to a type
		// and conditional ones to a codec.
		ConditionalItemModelProperties.ID_MAPPER.put(Identifier.fromNamespaceAndPath("fablemod", "using_parachute"), UsingParachute.CODEC);
		SelectItemModelProperties.ID_MAPPER.put(Identifier.fromNamespaceAndPath("fablemod", "fable_charge_type"), ChargedFableProjectiles.TYPE );

		// Fires after every screen initializes, but acts only for the title screen.
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			if (screen instanceof TitleScreen) {
				// The check is skipped once isOpened reports true; until then it is repeated each
				// time a title screen is initialized again.
				if (versionChecker.isOpened()) return;

				versionChecker.checkForUpdates();
			}
		});
	}
}
