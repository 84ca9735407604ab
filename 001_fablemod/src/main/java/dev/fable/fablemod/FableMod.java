/*
 * Starts the mod on the Fabric loader. onInitialize registers screens, effects, sounds, block
 * entities, game rules, data component types, event handlers, network payloads, potions, items,
 * blocks, ore generation and star effects in a fixed order, then rebuilds the recipe, fuel and
 * opposite lookup objects. Every item registered here goes through registerItem, which puts it in
 * the item registry and also appends it to the shared groupItems list. The creative tab created in
 * a static field reads that list only when its contents are built, so it lists the items in
 * registration order. Other code reaches this state through the static instance and the
 * Lombok-generated getters.
 */
package dev.fable.fablemod;

import dev.fable.fablemod.blocks.entity.FableBlockEntities;
import dev.fable.fablemod.entries.FableBlocks;
import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.FablePotions;
import dev.fable.fablemod.entries.OreGenerations;
import dev.fable.fablemod.entries.gamerules.FableGameRules;
import dev.fable.fablemod.entries.objects.FuelItems;
import dev.fable.fablemod.entries.objects.Opposites;
import dev.fable.fablemod.entries.objects.SmeltingRecipes;
import dev.fable.fablemod.entries.sound.FableSounds;
import dev.fable.fablemod.entries.star.StarEffect;
import dev.fable.fablemod.entries.star.StarEffects;
import dev.fable.fablemod.events.LootTableHandler;
import dev.fable.fablemod.events.PlayerServerJoinHandler;
import dev.fable.fablemod.events.ServerStartedHandler;
import dev.fable.fablemod.networking.ModMessages;
import dev.fable.fablemod.networking.packets.Payloads.SaveInventoryPayload;
import dev.fable.fablemod.networking.packets.Payloads.ScrollOfAscensionPayload;
import dev.fable.fablemod.networking.packets.Payloads.TitanBowPayload;
import dev.fable.fablemod.screen.ScreenHandlers;

import java.util.ArrayList;
import java.util.Optional;

import lombok.Getter;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Fabric constructs one instance and calls onInitialize on it during startup. The static fields
 * below belong to the class, not the instance, so they live for the whole game process.
 */
public class FableMod implements ModInitializer {
    /**
     * Lombok generates a static getInstance() for this field. It holds null until onInitialize
     * assigns it, so any caller that runs earlier gets null.
     */
    @Getter
    private static FableMod instance;
    /**
     * This is the namespace for every identifier built in this class, so each path becomes
     * "fablemod:<path>". It is also the key getCurrentVersion uses to find this mod's container.
     */
    public static final String MOD_ID = "fablemod";
    public static ArrayList<String> elitHaiderschaft = new ArrayList<>();
    public static boolean aFrosch = false;
    /**
     * This is a literal text component; the leading §c is the legacy formatting code that renders
     * the rest of the text in red. The field is public and non-final, so other classes can read or
     * replace it.
     */
    public static Component noLicenseText = Component.nullToEmpty("§cYou have been banned by Fable!");
    /**
     * registerItem appends to this list in call order, and registerItems reads it each time the
     * creative tab builds its contents. registerBlock never adds to it, so blocks appear only
     * through their item forms.
     */
    public static ArrayList<Item> groupItems = new ArrayList<>();
    /**
     * Lombok generates getters for these three fields. The field initializers build each object
     * when Fabric constructs the class, and the end of onInitialize replaces it with a fresh one.
     */
    @Getter
    private SmeltingRecipes smeltingRecipes = new SmeltingRecipes();
    @Getter
    private FuelItems fuelItems = new FuelItems();
    @Getter
    private Opposites opposites = new Opposites();

    /**
     * The tab is registered under fablemod:group during class initialization, which happens before
     * onInitialize runs. The icon and displayItems arguments are lambdas, so
     * FableItems.TITAN_SWORD and groupItems are read only when the tab is drawn or filled, not
     * while this field is being set up. The §c in the title renders it in red.
     */
    public static final CreativeModeTab FABLE_GROUP = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(MOD_ID, "group"), FabricCreativeModeTab.builder().title(Component.nullToEmpty("§cFable")).icon(() -> new ItemStack(FableItems.TITAN_SWORD))
                    .displayItems(FableMod::registerItems).build());

    /**
     * The steps run in a fixed order. The instance is set first, payload types come before the
     * ModMessages call, blocks are registered before OreGenerations runs, and the three lookup
     * objects are rebuilt last, after everything else is in the registries.
     */
    @Override
    public void onInitialize() {
        // This is assigned before any registration so that getInstance() returns this object, not
        // null, for code that runs during the calls below.
        instance = this;

        // Each of these six helpers runs once, before any item or block below is registered.
        ScreenHandlers.register();
        FablePlayerEffects.registerEffects();
        FableSounds.registerSounds();
        FableBlockEntities.registerBlockEntities();
        FableGameRules.registerGameRules();
        FableDataComponentTypes.registerFableComponentTypes();

        // These handlers are only registered here. They run later, when the server has started,
        // each time a player joins and when loot tables are loaded.
        ServerLifecycleEvents.SERVER_STARTED.register(ServerStartedHandler::onServerStarted);
        ServerPlayConnectionEvents.JOIN.register(PlayerServerJoinHandler::onPlayerJoin);
        // Here an object is registered instead of a method reference. LootTableHandler itself
        // implements the loot table modify callback, and this single instance handles every table
        // the game loads.
        LootTableEvents.MODIFY.register(new LootTableHandler());

        // Each serverbound payload type is bound to its ID and codec here. Fabric refuses to
        // register a play receiver for a payload type it does not know, so these three calls stay
        // ahead of ModMessages.registerC2SPackets().
        PayloadTypeRegistry.serverboundPlay().register(TitanBowPayload.ID, TitanBowPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(SaveInventoryPayload.ID, SaveInventoryPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ScrollOfAscensionPayload.ID, ScrollOfAscensionPayload.CODEC);
        ModMessages.registerC2SPackets();

        // Potions are registered once, before any of the items below.
        FablePotions.registerPotions();

        // Each registerItem call builds an identifier from MOD_ID and a lowercase path. For
        // example, "citrin_fragment" becomes fablemod:citrin_fragment. The call registers the item
        // under that identifier and appends it to groupItems, so the order of these calls is the
        // order the creative tab shows.
        registerItem(FableItems.CITRIN_FRAGMENT, Identifier.fromNamespaceAndPath(MOD_ID, "citrin_fragment"));
        registerItem(FableItems.NETHER_SHARD, Identifier.fromNamespaceAndPath(MOD_ID, "nether_shard"));
        registerItem(FableItems.NETHER_INGOT, Identifier.fromNamespaceAndPath(MOD_ID, "nether_ingot"));
        registerItem(FableItems.WITHER_BONE, Identifier.fromNamespaceAndPath(MOD_ID, "wither_bone"));
        registerItem(FableItems.TITAN_CRYSTAL, Identifier.fromNamespaceAndPath(MOD_ID,"titan_crystal"));
        registerItem(FableItems.TITAN_POWDER, Identifier.fromNamespaceAndPath(MOD_ID,"titan_powder"));
        registerItem(FableItems.TITAN_INGOT, Identifier.fromNamespaceAndPath(MOD_ID,"titan_ingot"));
        registerItem(FableItems.WARDEN_HEART, Identifier.fromNamespaceAndPath(MOD_ID,"warden_heart"));
        registerItem(FableItems.NIGHTMARE_FUEL, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_fuel"));

        // The blank-line groups here only arrange the source. What matters is the call order,
        // which puts the backpacks and foods right after the crafting materials in the tab.
        registerItem(FableItems.SMALL_BACKPACK, Identifier.fromNamespaceAndPath(MOD_ID,"small_backpack"));
        registerItem(FableItems.MEDIUM_BACKPACK, Identifier.fromNamespaceAndPath(MOD_ID,"medium_backpack"));
        registerItem(FableItems.BIG_BACKPACK, Identifier.fromNamespaceAndPath(MOD_ID,"big_backpack"));
        registerItem(FableItems.POTION_BAG, Identifier.fromNamespaceAndPath(MOD_ID,"potion_bag"));
        registerItem(FableItems.DIAMOND_APPLE, Identifier.fromNamespaceAndPath(MOD_ID,"diamond_apple"));
        registerItem(FableItems.GOLDEN_HEAD, Identifier.fromNamespaceAndPath(MOD_ID,"golden_head"));

        registerItem(FableItems.ELIXIR, Identifier.fromNamespaceAndPath(MOD_ID,"elixir"));
        registerItem(FableItems.DREAM_BANE_DRAUGHT, Identifier.fromNamespaceAndPath(MOD_ID,"dream_bane_draught"));
        registerItem(FableItems.COPPER_BERRIES, Identifier.fromNamespaceAndPath(MOD_ID,"copper_berries"));

        registerItem(FableItems.CITRIN_STAR, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_star"));
        registerItem(FableItems.PARACHUTE, Identifier.fromNamespaceAndPath(MOD_ID,"parachute"));
        registerItem(FableItems.SOUL_ORB, Identifier.fromNamespaceAndPath(MOD_ID,"soul_orb"));
        registerItem(FableItems.SCROLL_OF_ASCENSION, Identifier.fromNamespaceAndPath(MOD_ID,"scroll_of_ascension"));

        registerItem(FableItems.FABULOUS_TEMPLATE, Identifier.fromNamespaceAndPath(MOD_ID,"fabulous_template"));
        registerItem(FableItems.SWORD_HANDLE, Identifier.fromNamespaceAndPath(MOD_ID,"sword_handle"));
        registerItem(FableItems.SPEAR_POLE, Identifier.fromNamespaceAndPath(MOD_ID,"spear_pole"));

        registerItem(FableItems.CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_sword"));
        registerItem(FableItems.NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"nether_sword"));
        // This is the item the creative tab's icon supplier reads. It must be registered here
        // before the tab is first drawn, or the icon would point at an unregistered item.
        registerItem(FableItems.TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"titan_sword"));
        registerItem(FableItems.NIGHTMARE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_sword"));
        registerItem(FableItems.TITAN_BOW, Identifier.fromNamespaceAndPath(MOD_ID,"titan_bow"));

        // Six arrows, one for each effect name that the essences and effect weapons below also
        // use: darkness, fire, poison, ice, weakness and wither.
        registerItem(FableItems.DARKNESS_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_arrow"));
        registerItem(FableItems.FIRE_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"fire_arrow"));
        registerItem(FableItems.POISON_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"poison_arrow"));
        registerItem(FableItems.ICE_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"ice_arrow"));
        registerItem(FableItems.WEAKNESS_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_arrow"));
        registerItem(FableItems.WITHER_ARROW, Identifier.fromNamespaceAndPath(MOD_ID,"wither_arrow"));

        registerItem(FableItems.MULTI_BOW_1, Identifier.fromNamespaceAndPath(MOD_ID,"multi_bow_1"));
        registerItem(FableItems.MULTI_BOW_2, Identifier.fromNamespaceAndPath(MOD_ID,"multi_bow_2"));
        registerItem(FableItems.MULTI_BOW_3, Identifier.fromNamespaceAndPath(MOD_ID,"multi_bow_3"));
        registerItem(FableItems.TITAN_CROSSBOW, Identifier.fromNamespaceAndPath(MOD_ID,"titan_crossbow"));

        registerItem(FableItems.DIAMOND_SHIELD, Identifier.fromNamespaceAndPath(MOD_ID,"diamond_shield"));
        registerItem(FableItems.NETHERITE_SHIELD, Identifier.fromNamespaceAndPath(MOD_ID,"netherite_shield"));

        registerItem(FableItems.CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_spear"));
        registerItem(FableItems.NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"nether_spear"));
        registerItem(FableItems.TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"titan_spear"));
        registerItem(FableItems.NIGHTMARE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_spear"));

        // Armor comes in four-piece sets per material, helmet through boots. The tab keeps that
        // order because it follows these calls.
        registerItem(FableItems.CITRIN_HELMET, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_helmet"));
        registerItem(FableItems.CITRIN_CHESTPLATE, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_chestplate"));
        registerItem(FableItems.CITRIN_LEGGINGS, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_leggings"));
        registerItem(FableItems.CITRIN_BOOTS, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_boots"));

        registerItem(FableItems.NETHER_HELMET, Identifier.fromNamespaceAndPath(MOD_ID,"nether_helmet"));
        registerItem(FableItems.NETHER_CHESTPLATE, Identifier.fromNamespaceAndPath(MOD_ID,"nether_chestplate"));
        registerItem(FableItems.NETHER_LEGGINGS, Identifier.fromNamespaceAndPath(MOD_ID,"nether_leggings"));
        registerItem(FableItems.NETHER_BOOTS, Identifier.fromNamespaceAndPath(MOD_ID,"nether_boots"));

        registerItem(FableItems.TITAN_HELMET, Identifier.fromNamespaceAndPath(MOD_ID,"titan_helmet"));
        registerItem(FableItems.TITAN_CHESTPLATE, Identifier.fromNamespaceAndPath(MOD_ID,"titan_chestplate"));
        registerItem(FableItems.TITAN_LEGGINGS, Identifier.fromNamespaceAndPath(MOD_ID,"titan_leggings"));
        registerItem(FableItems.TITAN_BOOTS, Identifier.fromNamespaceAndPath(MOD_ID,"titan_boots"));

        registerItem(FableItems.NIGHTMARE_HELMET, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_helmet"));
        registerItem(FableItems.NIGHTMARE_CHESTPLATE, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_chestplate"));
        registerItem(FableItems.NIGHTMARE_LEGGINGS, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_leggings"));
        registerItem(FableItems.NIGHTMARE_BOOTS, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_boots"));

        // Horse armor and nautilus armor each get one piece per material, in the same citrin,
        // nether, titan, nightmare order as the armor sets above.
        registerItem(FableItems.CITRIN_HORSE_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_horse_armor"));
        registerItem(FableItems.NETHER_HORSE_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"nether_horse_armor"));
        registerItem(FableItems.TITAN_HORSE_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"titan_horse_armor"));
        registerItem(FableItems.NIGHTMARE_HORSE_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_horse_armor"));

        registerItem(FableItems.CITRIN_NAUTILUS_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_nautilus_armor"));
        registerItem(FableItems.NETHER_NAUTILUS_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"nether_nautilus_armor"));
        registerItem(FableItems.TITAN_NAUTILUS_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"titan_nautilus_armor"));
        registerItem(FableItems.NIGHTMARE_NAUTILUS_ARMOR, Identifier.fromNamespaceAndPath(MOD_ID,"nightmare_nautilus_armor"));

        // There are six essences, named after the same six effects as the arrows.
        registerItem(FableItems.DARKNESS_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_essence"));
        registerItem(FableItems.FIRE_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"fire_essence"));
        registerItem(FableItems.POISON_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"poison_essence"));
        registerItem(FableItems.ICE_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"ice_essence"));
        registerItem(FableItems.WEAKNESS_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_essence"));
        registerItem(FableItems.WITHER_ESSENCE, Identifier.fromNamespaceAndPath(MOD_ID,"wither_essence"));

        // There are three gems, named after the same three effects as the nightmare weapon
        // variants further down.
        registerItem(FableItems.REGENERATION_GEM, Identifier.fromNamespaceAndPath(MOD_ID,"regeneration_gem"));
        registerItem(FableItems.SPEED_GEM, Identifier.fromNamespaceAndPath(MOD_ID,"speed_gem"));
        registerItem(FableItems.STRENGTH_GEM, Identifier.fromNamespaceAndPath(MOD_ID,"strength_gem"));

        // Citrin, nether, diamond and titan swords each come in the six effects, and every effect
        // has a plain form followed by an extended form, so each of these materials adds twelve
        // items. For example, the citrin block registers wither_citrin_sword, then
        // extended_wither_citrin_sword, then the weakness pair, and so on.
        registerItem(FableItems.WITHER_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"wither_citrin_sword"));
        registerItem(FableItems.EXTENDED_WITHER_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_citrin_sword"));
        registerItem(FableItems.WEAKNESS_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_citrin_sword"));
        registerItem(FableItems.EXTENDED_WEAKNESS_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_citrin_sword"));
        registerItem(FableItems.ICE_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"ice_citrin_sword"));
        registerItem(FableItems.EXTENDED_ICE_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_citrin_sword"));
        registerItem(FableItems.POISON_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"poison_citrin_sword"));
        registerItem(FableItems.EXTENDED_POISON_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_citrin_sword"));
        registerItem(FableItems.FIRE_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"fire_citrin_sword"));
        registerItem(FableItems.EXTENDED_FIRE_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_citrin_sword"));
        registerItem(FableItems.DARKNESS_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_citrin_sword"));
        registerItem(FableItems.EXTENDED_DARKNESS_CITRIN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_citrin_sword"));

        registerItem(FableItems.WITHER_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"wither_nether_sword"));
        registerItem(FableItems.EXTENDED_WITHER_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_nether_sword"));
        registerItem(FableItems.WEAKNESS_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_nether_sword"));
        registerItem(FableItems.EXTENDED_WEAKNESS_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_nether_sword"));
        registerItem(FableItems.ICE_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"ice_nether_sword"));
        registerItem(FableItems.EXTENDED_ICE_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_nether_sword"));
        registerItem(FableItems.POISON_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"poison_nether_sword"));
        registerItem(FableItems.EXTENDED_POISON_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_nether_sword"));
        registerItem(FableItems.FIRE_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"fire_nether_sword"));
        registerItem(FableItems.EXTENDED_FIRE_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_nether_sword"));
        registerItem(FableItems.DARKNESS_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_nether_sword"));
        registerItem(FableItems.EXTENDED_DARKNESS_NETHER_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_nether_sword"));

        registerItem(FableItems.WITHER_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"wither_diamond_sword"));
        registerItem(FableItems.EXTENDED_WITHER_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_diamond_sword"));
        registerItem(FableItems.WEAKNESS_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_diamond_sword"));
        registerItem(FableItems.EXTENDED_WEAKNESS_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_diamond_sword"));
        registerItem(FableItems.ICE_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"ice_diamond_sword"));
        registerItem(FableItems.EXTENDED_ICE_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_diamond_sword"));
        registerItem(FableItems.POISON_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"poison_diamond_sword"));
        registerItem(FableItems.EXTENDED_POISON_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_diamond_sword"));
        registerItem(FableItems.FIRE_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"fire_diamond_sword"));
        registerItem(FableItems.EXTENDED_FIRE_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_diamond_sword"));
        registerItem(FableItems.DARKNESS_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_diamond_sword"));
        registerItem(FableItems.EXTENDED_DARKNESS_DIAMOND_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_diamond_sword"));

        registerItem(FableItems.WITHER_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"wither_titan_sword"));
        registerItem(FableItems.EXTENDED_WITHER_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_titan_sword"));
        registerItem(FableItems.WEAKNESS_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_titan_sword"));
        registerItem(FableItems.EXTENDED_WEAKNESS_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_titan_sword"));
        registerItem(FableItems.ICE_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"ice_titan_sword"));
        registerItem(FableItems.EXTENDED_ICE_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_titan_sword"));
        registerItem(FableItems.POISON_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"poison_titan_sword"));
        registerItem(FableItems.EXTENDED_POISON_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_titan_sword"));
        registerItem(FableItems.FIRE_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"fire_titan_sword"));
        registerItem(FableItems.EXTENDED_FIRE_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_titan_sword"));
        registerItem(FableItems.DARKNESS_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_titan_sword"));
        registerItem(FableItems.EXTENDED_DARKNESS_TITAN_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_titan_sword"));

        // Netherite registers only the six plain effect forms, with no extended counterparts. That
        // gives six entries here instead of the twelve used for the other materials.
        registerItem(FableItems.WITHER_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"wither_netherite_sword"));
        registerItem(FableItems.WEAKNESS_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_netherite_sword"));
        registerItem(FableItems.ICE_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"ice_netherite_sword"));
        registerItem(FableItems.POISON_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"poison_netherite_sword"));
        registerItem(FableItems.FIRE_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"fire_netherite_sword"));
        registerItem(FableItems.DARKNESS_NETHERITE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_netherite_sword"));

        // The nightmare sword variants use the three gem effects, regeneration, speed and
        // strength, instead of the six arrow effects.
        registerItem(FableItems.REGENERATION_NIGHTMARE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"regeneration_nightmare_sword"));
        registerItem(FableItems.SPEED_NIGHTMARE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"speed_nightmare_sword"));
        registerItem(FableItems.STRENGTH_NIGHTMARE_SWORD, Identifier.fromNamespaceAndPath(MOD_ID,"strength_nightmare_sword"));

        // Spears repeat the sword layout material for material. Citrin, nether, diamond and titan
        // get plain and extended forms for six effects, netherite gets only the plain forms, and
        // nightmare gets the three gem effects. Keep the two groups parallel when adding or
        // removing a variant.
        registerItem(FableItems.WITHER_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"wither_citrin_spear"));
        registerItem(FableItems.EXTENDED_WITHER_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_citrin_spear"));
        registerItem(FableItems.WEAKNESS_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_citrin_spear"));
        registerItem(FableItems.EXTENDED_WEAKNESS_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_citrin_spear"));
        registerItem(FableItems.ICE_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"ice_citrin_spear"));
        registerItem(FableItems.EXTENDED_ICE_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_citrin_spear"));
        registerItem(FableItems.POISON_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"poison_citrin_spear"));
        registerItem(FableItems.EXTENDED_POISON_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_citrin_spear"));
        registerItem(FableItems.FIRE_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"fire_citrin_spear"));
        registerItem(FableItems.EXTENDED_FIRE_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_citrin_spear"));
        registerItem(FableItems.DARKNESS_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_citrin_spear"));
        registerItem(FableItems.EXTENDED_DARKNESS_CITRIN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_citrin_spear"));

        registerItem(FableItems.WITHER_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"wither_nether_spear"));
        registerItem(FableItems.EXTENDED_WITHER_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_nether_spear"));
        registerItem(FableItems.WEAKNESS_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_nether_spear"));
        registerItem(FableItems.EXTENDED_WEAKNESS_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_nether_spear"));
        registerItem(FableItems.ICE_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"ice_nether_spear"));
        registerItem(FableItems.EXTENDED_ICE_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_nether_spear"));
        registerItem(FableItems.POISON_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"poison_nether_spear"));
        registerItem(FableItems.EXTENDED_POISON_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_nether_spear"));
        registerItem(FableItems.FIRE_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"fire_nether_spear"));
        registerItem(FableItems.EXTENDED_FIRE_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_nether_spear"));
        registerItem(FableItems.DARKNESS_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_nether_spear"));
        registerItem(FableItems.EXTENDED_DARKNESS_NETHER_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_nether_spear"));

        registerItem(FableItems.WITHER_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"wither_diamond_spear"));
        registerItem(FableItems.EXTENDED_WITHER_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_diamond_spear"));
        registerItem(FableItems.WEAKNESS_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_diamond_spear"));
        registerItem(FableItems.EXTENDED_WEAKNESS_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_diamond_spear"));
        registerItem(FableItems.ICE_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"ice_diamond_spear"));
        registerItem(FableItems.EXTENDED_ICE_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_diamond_spear"));
        registerItem(FableItems.POISON_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"poison_diamond_spear"));
        registerItem(FableItems.EXTENDED_POISON_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_diamond_spear"));
        registerItem(FableItems.FIRE_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"fire_diamond_spear"));
        registerItem(FableItems.EXTENDED_FIRE_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_diamond_spear"));
        registerItem(FableItems.DARKNESS_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_diamond_spear"));
        registerItem(FableItems.EXTENDED_DARKNESS_DIAMOND_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_diamond_spear"));

        registerItem(FableItems.WITHER_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"wither_titan_spear"));
        registerItem(FableItems.EXTENDED_WITHER_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_wither_titan_spear"));
        registerItem(FableItems.WEAKNESS_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_titan_spear"));
        registerItem(FableItems.EXTENDED_WEAKNESS_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_weakness_titan_spear"));
        registerItem(FableItems.ICE_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"ice_titan_spear"));
        registerItem(FableItems.EXTENDED_ICE_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_ice_titan_spear"));
        registerItem(FableItems.POISON_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"poison_titan_spear"));
        registerItem(FableItems.EXTENDED_POISON_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_poison_titan_spear"));
        registerItem(FableItems.FIRE_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"fire_titan_spear"));
        registerItem(FableItems.EXTENDED_FIRE_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_fire_titan_spear"));
        registerItem(FableItems.DARKNESS_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_titan_spear"));
        registerItem(FableItems.EXTENDED_DARKNESS_TITAN_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"extended_darkness_titan_spear"));

        registerItem(FableItems.WITHER_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"wither_netherite_spear"));
        registerItem(FableItems.WEAKNESS_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"weakness_netherite_spear"));
        registerItem(FableItems.ICE_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"ice_netherite_spear"));
        registerItem(FableItems.POISON_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"poison_netherite_spear"));
        registerItem(FableItems.FIRE_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"fire_netherite_spear"));
        registerItem(FableItems.DARKNESS_NETHERITE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"darkness_netherite_spear"));

        registerItem(FableItems.REGENERATION_NIGHTMARE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"regeneration_nightmare_spear"));
        registerItem(FableItems.SPEED_NIGHTMARE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"speed_nightmare_spear"));
        registerItem(FableItems.STRENGTH_NIGHTMARE_SPEAR, Identifier.fromNamespaceAndPath(MOD_ID,"strength_nightmare_spear"));

        // Each path here becomes the item's registry key, and that key is what the game stores for
        // a saved item stack. Renaming a path changes the key that existing stacks refer to.
        registerItem(FableItems.HAGEBUDDNE_MUSIC_DISC, Identifier.fromNamespaceAndPath(MOD_ID,"hagebuddne_music_disc"));
        registerItem(FableItems.LUEGENLORD_MUSIC_DISC, Identifier.fromNamespaceAndPath(MOD_ID,"luegenlord_music_disc"));
        registerItem(FableItems.MEDDLER_MUSIC_DISC, Identifier.fromNamespaceAndPath(MOD_ID,"meddler_music_disc"));
        registerItem(FableItems.FABLESONG_MUSIC_DISC, Identifier.fromNamespaceAndPath(MOD_ID,"fablesong_music_disc"));
        registerItem(FableItems.SMT_MUSIC_DISC, Identifier.fromNamespaceAndPath(MOD_ID,"smt_music_disc"));

        // These are the item forms of blocks, and several paths are reused by registerBlock below.
        // For example, fablemod:citrin_ore exists once in the item registry and once in the block
        // registry, and the two registries are separate, so the shared identifier does not clash.
        // The DEEPSLATE_* constants use paths with the words reversed, such as
        // citrin_deepslate_ore, and the matching blocks use the same reversed paths.
        registerItem(FableItems.CITRIN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_ore"));
        registerItem(FableItems.DEEPSLATE_CITRIN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_deepslate_ore"));
        registerItem(FableItems.CITRIN_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_block"));
        registerItem(FableItems.NETHER_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"nether_ore"));
        registerItem(FableItems.NETHER_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"nether_block"));
        registerItem(FableItems.TITAN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"titan_ore"));
        registerItem(FableItems.DEEPSLATE_TITAN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"titan_deepslate_ore"));
        registerItem(FableItems.TITAN_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"titan_block"));
        registerItem(FableItems.DIAMOND_FURNACE, Identifier.fromNamespaceAndPath(MOD_ID,"diamond_furnace"));
        registerItem(FableItems.ORKUS_ALTAR, Identifier.fromNamespaceAndPath(MOD_ID,"orkus_altar"));
        registerItem(FableItems.TWILIGHT_CRUCIBLE, Identifier.fromNamespaceAndPath(MOD_ID,"twilight_crucible"));

        registerItem(FableItems.OGER_STATUE, Identifier.fromNamespaceAndPath(MOD_ID, "oger_statue"));

        // Blocks go only into the block registry and are never added to groupItems. A block shows
        // up in the creative tab only through the item registered under its path above. The order
        // here differs from the item order, which has no effect on the tab.
        registerBlock(FableBlocks.NETHER_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"nether_ore"));
        registerBlock(FableBlocks.DEEPSLATE_CITRIN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_deepslate_ore"));
        registerBlock(FableBlocks.TITAN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"titan_ore"));
        registerBlock(FableBlocks.CITRIN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_ore"));
        registerBlock(FableBlocks.CITRIN_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"citrin_block"));
        registerBlock(FableBlocks.NETHER_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"nether_block"));
        registerBlock(FableBlocks.TITAN_BLOCK, Identifier.fromNamespaceAndPath(MOD_ID,"titan_block"));
        registerBlock(FableBlocks.DEEPSLATE_TITAN_ORE, Identifier.fromNamespaceAndPath(MOD_ID,"titan_deepslate_ore"));
        registerBlock(FableBlocks.OGER_STATUE, Identifier.fromNamespaceAndPath(MOD_ID, "oger_statue"));
        registerBlock(FableBlocks.DIAMOND_FURNACE, Identifier.fromNamespaceAndPath(MOD_ID, "diamond_furnace"));

        registerBlock(FableBlocks.ORKUS_ALTAR, Identifier.fromNamespaceAndPath(MOD_ID, "orkus_altar"));
        registerBlock(FableBlocks.TWILIGHT_CRUCIBLE, Identifier.fromNamespaceAndPath(MOD_ID, "twilight_crucible"));

        // This runs only after all blocks above are in the block registry.
        OreGenerations.generate();

        // The loop walks the StarEffects enum in declaration order and registers the StarEffect
        // each constant carries. Each constant is registered once per onInitialize call.
        for(StarEffects starEffect : StarEffects.values()) {
            StarEffect.register(starEffect.getStarEffect());
        }

        // These lines replace the three objects the field initializers built when Fabric
        // constructed this class. The new objects are created only after every item, block,
        // potion, effect and star effect above has been registered. Any reference taken through a
        // getter before this point still points at the earlier object.
        smeltingRecipes = new SmeltingRecipes();
        fuelItems = new FuelItems();
        opposites = new Opposites();
    }

    /**
     * Each call has two effects: a registry entry and an append to groupItems. If
     * Registry.register throws, the append is never reached, so the list only holds items that
     * made it into the registry. For example, registerItem(X, fablemod:x) leaves X in the item
     * registry as fablemod:x and as the last element of groupItems.
     */
    public void registerItem(Item item, Identifier path) {
        Registry.register(BuiltInRegistries.ITEM, path, item);
        groupItems.add(item);
    }

    /**
     * Unlike registerItem, this touches only the block registry. It does not add anything to
     * groupItems.
     */
    public void registerBlock(Block block, Identifier path) {
        Registry.register(BuiltInRegistries.BLOCK, path, block);
    }

    /**
     * Its signature matches the displayItems callback passed to the tab builder above, and the
     * game calls it whenever it builds the tab contents. It passes every item in groupItems to the
     * output in list order. For example, with groupItems holding [citrin fragment, nether shard],
     * the tab shows the fragment first, then the shard.
     */
    public static void registerItems(CreativeModeTab.ItemDisplayParameters context, CreativeModeTab.Output entries) {
        for(Item item : groupItems) {
            entries.accept(item);
        }
    }

    /**
     * Asks the Fabric loader for the container registered under MOD_ID and returns the
     * human-readable form of the version from its metadata. If no container with that ID is
     * loaded, the Optional is empty and the method returns "unknown". Because the method is
     * static, it does not depend on onInitialize having run.
     */
    public static String getCurrentVersion() {
        Optional<ModContainer> modContainer = FabricLoader.getInstance().getModContainer(MOD_ID);

        return modContainer.map(mod -> mod.getMetadata().getVersion().getFriendlyString()).orElse("unknown");
    }
}
