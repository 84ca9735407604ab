/*
 * Builds the mod's items as public static final constants. For each one, an Item.Properties chain
 * sets the stack size, durability, food, armor, tool, repair and fire settings, and setId gives it
 * a "fablemod" id. The finished properties go to vanilla Item, BlockItem or SmithingTemplateItem,
 * or to one of the mod's own item classes. Block items read blocks from FableBlocks and weapons
 * read effect constants from FableEffects, so loading this class also starts the initialization of
 * those classes. The JVM runs these initializers top to bottom on first access, which matters
 * where one constant reads another. No line here adds an item to a registry; the class only
 * constructs instances.
 */
package dev.fable.fablemod.entries;

import dev.fable.fablemod.blocks.OgerBlockItem;
import dev.fable.fablemod.entries.effects.EquipTooltipItem;
import dev.fable.fablemod.entries.effects.FableEffects;
import dev.fable.fablemod.entries.sound.FableJukeboxSongs;
import dev.fable.fablemod.items.CitrinStarItem;
import dev.fable.fablemod.items.DreamBaneDraughtItem;
import dev.fable.fablemod.items.ElixirItem;
import dev.fable.fablemod.items.FableArrowItem;
import dev.fable.fablemod.items.FableBagItem;
import dev.fable.fablemod.items.FableMeleeWeaponItem;
import dev.fable.fablemod.items.FableShieldItem;
import dev.fable.fablemod.items.MultiBowItem;
import dev.fable.fablemod.items.ParachuteItem;
import dev.fable.fablemod.items.ScrollItem;
import dev.fable.fablemod.items.SoulOrbItem;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.materials.FableArmorMaterials;
import dev.fable.fablemod.materials.FableMaterials;
import dev.fable.fablemod.materials.FableTrimMaterials;
import dev.fable.fablemod.screen.bag.BagType;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.equipment.ArmorType;

/**
 * Has no instance state: every member is static, and all the work happens once in the static
 * initializer. Many constants differ only in the id path passed to setId and in the effect
 * arguments. For example, the sword variants share material, damage, speed and repair settings.
 * When adding one, give it its own path, because that path is the only thing that separates
 * otherwise identical entries.
 */
public class FableItems {
    /**
     * This attack damage baseline goes to each sword(...) call in the class, for citrin, nether,
     * diamond, titan, nightmare and netherite swords alike. The tool material's own damage bonus
     * is added on top of it, so changing this value moves every sword's damage by the same amount.
     * Spears are unaffected because they are built with spear(...) and their own numbers. The
     * field is a compile-time constant, so it already holds 3.0 when the first item field below is
     * initialized.
     */
    private static final float        swordDamageAddition = 3.0F;
    /**
     * stacksTo(1) keeps one handle per inventory slot. The item uses the plain Item class, so
     * apart from these properties it has no behavior of its own. The spear pole on the next line
     * is built the same way with a different path.
     */
    public static final Item SWORD_HANDLE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","sword_handle"))).stacksTo(1));
    public static final Item SPEAR_POLE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","spear_pole"))).stacksTo(1));
    /**
     * food(...) takes two values from FableFoodComponents: the food properties and the consumable
     * settings named with the _EFFECT suffix. Together they decide what eating does. The plain
     * Item class adds nothing to that, and the stack limit is lowered from the default 64 to 8.
     */
    public static final Item DIAMOND_APPLE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","diamond_apple"))).stacksTo(8).food(FableFoodComponents.DIAMOND_APPLE,FableFoodComponents.DIAMOND_APPLE_EFFECT));
    /**
     * Takes the same kind of food and consumable arguments as the diamond apple, but the
     * properties are handed to ElixirItem instead of plain Item. Any behavior beyond those two
     * components therefore lives in that class. The stack limit is 16.
     */
    public static final Item ELIXIR = new ElixirItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","elixir"))).stacksTo(16).food(FableFoodComponents.ELIXIR, FableFoodComponents.ELIXIR_EFFECT));
    /**
     * Follows the elixir's pattern: food and consumable settings come from FableFoodComponents,
     * the stack limit is 16, and the properties go to DreamBaneDraughtItem, which owns any extra
     * use behavior.
     */
    public static final Item DREAM_BANE_DRAUGHT = new DreamBaneDraughtItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","dream_bane_draught"))).stacksTo(16).food(FableFoodComponents.DREAM_BANE_DRAUGHT, FableFoodComponents.DREAM_BANE_DRAUGHT_EFFECT));
    /**
     * This is a plain Item, so eating the berries is governed entirely by the two
     * FableFoodComponents values. The stack limit of 16 matches the elixir and draught above.
     */
    public static final Item COPPER_BERRIES = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","copper_berries"))).stacksTo(16).food(FableFoodComponents.COPPER_BERRIES, FableFoodComponents.COPPER_BERRIES_EFFECT));

    /**
     * Links the citrin ore block to an item. Reading FableBlocks.CITRIN_ORE here starts
     * FableBlocks' own initialization if it has not yet run, and the field has to be non-null at
     * this point. useBlockDescriptionPrefix builds the translation key from this item's id with
     * the "block." prefix, for example block.fablemod.citrin_ore instead of
     * item.fablemod.citrin_ore, so it matches the block's key.
     */
    public static final Item CITRIN_ORE                 = new BlockItem(FableBlocks.CITRIN_ORE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_ore"))).useBlockDescriptionPrefix());
    public static final Item CITRIN_BLOCK               = new BlockItem(FableBlocks.CITRIN_BLOCK, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_block"))).useBlockDescriptionPrefix());
    /**
     * fireResistant is the one setting that separates this block item from the citrin ones around
     * it: dropped stacks of it are not destroyed by fire or lava.
     */
    public static final Item NETHER_BLOCK               = new BlockItem(FableBlocks.NETHER_BLOCK, new Item.Properties().fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_block"))).useBlockDescriptionPrefix());
    /**
     * The id path is "citrin_deepslate_ore", while the field name reads DEEPSLATE_CITRIN_ORE.
     * Anything keyed by id, such as models, language entries or recipes, must use the path's word
     * order, which gives the translation key block.fablemod.citrin_deepslate_ore.
     */
    public static final Item DEEPSLATE_CITRIN_ORE       = new BlockItem(FableBlocks.DEEPSLATE_CITRIN_ORE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_deepslate_ore"))).useBlockDescriptionPrefix());


    /**
     * trimMaterial attaches FableTrimMaterials.CITRIN to the fragment, so armor trimming can take
     * its trim material from this item. No stack limit is set, so the default of 64 applies.
     */
    public static final Item CITRIN_FRAGMENT = new Item(new Item.Properties().trimMaterial(FableTrimMaterials.CITRIN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_fragment"))));

    /**
     * humanoidArmor applies the citrin armor material's stats and the equipment slot for the given
     * ArmorType, and repairable accepts any item in the citrin fragment tag. The explicit
     * durability call comes after humanoidArmor, so its value is the one the item keeps. The four
     * citrin values 247, 360, 337 and 292 follow a helmet:chest:legs:boots ratio of 11:16:15:13
     * scaled by 22.5 and rounded down. For example, 22.5 × 16 = 360 for this chestplate's
     * neighbour, and 22.5 × 11 = 247.5 → 247 here.
     */
    public static final Item CITRIN_HELMET      = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.CITRIN, ArmorType.HELMET).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_helmet"))).durability(247));
    public static final Item CITRIN_CHESTPLATE  = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.CITRIN,ArmorType.CHESTPLATE).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_chestplate"))).durability(360));
    public static final Item CITRIN_LEGGINGS    = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.CITRIN, ArmorType.LEGGINGS).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_leggings"))).durability(337));
    /**
     * The boots follow the same rule: 22.5 × 13 = 292.5, rounded down to 292.
     */
    public static final Item CITRIN_BOOTS       = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.CITRIN, ArmorType.BOOTS).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_boots"))).durability(292));

    /**
     * The ingot is both a trim material, through FableTrimMaterials.NETHER, and fire resistant.
     * The nether armor and weapons name FableTags.NETHER_INGOT for repair rather than this item
     * directly, so which items can repair them depends on that tag's contents.
     */
    public static final Item NETHER_INGOT = new Item(new Item.Properties().trimMaterial(FableTrimMaterials.NETHER).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_ingot"))));
    /**
     * The shard is fire resistant but carries no trim material. The wither bone on the next line
     * has neither setting and uses all default properties.
     */
    public static final Item NETHER_SHARD = new Item(new Item.Properties().fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_shard"))));
    public static final Item WITHER_BONE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_bone"))));
    /**
     * This ore block item is fire resistant, like the nether block item above, while the citrin
     * and titan ore items are not. Its translation key is block.fablemod.nether_ore.
     */
    public static final Item NETHER_ORE = new BlockItem(FableBlocks.NETHER_ORE, new Item.Properties().fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_ore"))).useBlockDescriptionPrefix());

    /**
     * The nether armor set is built like the citrin set, plus fireResistant and repair through the
     * nether ingot tag. Its durabilities 330, 480, 450 and 390 are 30 times the same 11:16:15:13
     * ratio; for example, 30 × 15 = 450 for the leggings. The position of fireResistant after
     * setId makes no difference, because the two calls set separate properties.
     */
    public static final Item NETHER_HELMET      = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NETHER, ArmorType.HELMET).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_helmet"))).fireResistant().durability(330));
    public static final Item NETHER_CHESTPLATE  = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NETHER, ArmorType.CHESTPLATE).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_chestplate"))).fireResistant().durability(480));
    public static final Item NETHER_LEGGINGS    = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NETHER, ArmorType.LEGGINGS).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_leggings"))).fireResistant().durability(450));
    public static final Item NETHER_BOOTS       = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NETHER, ArmorType.BOOTS).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_boots"))).fireResistant().durability(390));

    /**
     * The crystal and the powder on the next line are plain items with every property left at its
     * default, including a stack limit of 64. Nothing in this class links them to the titan gear.
     */
    public static final Item TITAN_CRYSTAL = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_crystal"))));
    public static final Item TITAN_POWDER = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_powder"))));
    /**
     * Besides carrying the titan trim material, this field is read directly by TITAN_BOW and
     * TITAN_CROSSBOW further down, which pass it to repairable. Static fields are assigned in the
     * order written, so this declaration must stay above theirs; if it came later, those calls
     * would receive null.
     */
    public static final Item TITAN_INGOT = new Item(new Item.Properties().trimMaterial(FableTrimMaterials.TITAN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_ingot"))));

    /**
     * Every piece of titan armor gets the same durability, 99,999,999, instead of following the
     * 11:16:15:13 ratio of the other sets. The value fits well inside an int, whose maximum is
     * 2,147,483,647. Repair goes through the FableTags.TITAN_INGOT tag, not through the
     * TITAN_INGOT item that the bow and crossbow use.
     */
    public static final Item TITAN_HELMET       = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.TITAN, ArmorType.HELMET).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_helmet"))).durability(99999999));
    public static final Item TITAN_CHESTPLATE   = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.TITAN, ArmorType.CHESTPLATE).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_chestplate"))).durability(99999999));
    public static final Item TITAN_LEGGINGS     = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.TITAN, ArmorType.LEGGINGS).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_leggings"))).durability(99999999));
    public static final Item TITAN_BOOTS        = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.TITAN, ArmorType.BOOTS).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_boots"))).durability(99999999));

    /**
     * Titan ore and block items are not fire resistant. With useBlockDescriptionPrefix their
     * translation keys are block.fablemod.titan_ore and block.fablemod.titan_block.
     */
    public static final Item TITAN_ORE                 = new BlockItem(FableBlocks.TITAN_ORE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_ore"))).useBlockDescriptionPrefix());
    public static final Item TITAN_BLOCK               = new BlockItem(FableBlocks.TITAN_BLOCK, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_block"))).useBlockDescriptionPrefix());

    /**
     * As with the citrin variant, the path is "titan_deepslate_ore" while the field name starts
     * with DEEPSLATE. Id-keyed resources must follow the path.
     */
    public static final Item DEEPSLATE_TITAN_ORE       = new BlockItem(FableBlocks.DEEPSLATE_TITAN_ORE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_deepslate_ore"))).useBlockDescriptionPrefix());


    /**
     * Nightmare armor is repaired through the nightmare fuel tag. Its durabilities 660, 960, 900
     * and 780 are 60 times the 11:16:15:13 ratio, exactly double the nether set; for example, 60 ×
     * 13 = 780 for the boots. Unlike the nether set, it is not fire resistant.
     */
    public static final Item NIGHTMARE_HELMET       = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NIGHTMARE, ArmorType.HELMET).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_helmet"))).durability(660));
    public static final Item NIGHTMARE_CHESTPLATE   = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NIGHTMARE, ArmorType.CHESTPLATE).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_chestplate"))).durability(960));
    public static final Item NIGHTMARE_LEGGINGS     = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NIGHTMARE, ArmorType.LEGGINGS).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_leggings"))).durability(900));
    public static final Item NIGHTMARE_BOOTS        = new EquipTooltipItem(new Item.Properties().humanoidArmor(FableArmorMaterials.NIGHTMARE, ArmorType.BOOTS).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_boots"))).durability(780));

    /**
     * After the properties, FableMeleeWeaponItem receives FableEffects constants; across this
     * class that is zero, one or two. Each citrin sword, including this plain one, passes
     * FableEffects.EXTENDED_POISON. The effect variants list it last, after their own effect. All
     * thirteen citrin swords share FableMaterials.CITRIN, swordDamageAddition, the attack speed
     * argument 9996.0F and repair through the citrin fragment tag.
     */
    public static final Item CITRIN_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_sword"))),FableEffects.EXTENDED_POISON);
    public static final Item WITHER_CITRIN_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_citrin_sword"))),FableEffects.WITHER,FableEffects.EXTENDED_POISON);
    /**
     * Each EXTENDED_ entry differs from the entry just above it only in its id path and its first
     * effect constant; here EXTENDED_WITHER takes the place of WITHER. The same pairing repeats
     * for weakness, ice, poison, fire and darkness, which makes twelve effect swords plus the
     * plain one.
     */
    public static final Item EXTENDED_WITHER_CITRIN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_citrin_sword"))),FableEffects.EXTENDED_WITHER,FableEffects.EXTENDED_POISON);
    public static final Item WEAKNESS_CITRIN_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_citrin_sword"))),FableEffects.WEAKNESS,FableEffects.EXTENDED_POISON);
    public static final Item EXTENDED_WEAKNESS_CITRIN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_citrin_sword"))),FableEffects.EXTENDED_WEAKNESS,FableEffects.EXTENDED_POISON);
    public static final Item ICE_CITRIN_SWORD             = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_citrin_sword"))),FableEffects.ICE,FableEffects.EXTENDED_POISON);
    public static final Item EXTENDED_ICE_CITRIN_SWORD    = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_citrin_sword"))),FableEffects.EXTENDED_ICE,FableEffects.EXTENDED_POISON);
    public static final Item POISON_CITRIN_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_citrin_sword"))),FableEffects.POISON,FableEffects.EXTENDED_POISON);
    public static final Item EXTENDED_POISON_CITRIN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_citrin_sword"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_POISON);
    public static final Item FIRE_CITRIN_SWORD            = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_citrin_sword"))),FableEffects.FIRE,FableEffects.EXTENDED_POISON);
    public static final Item EXTENDED_FIRE_CITRIN_SWORD   = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_citrin_sword"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_POISON);
    public static final Item DARKNESS_CITRIN_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_citrin_sword"))),FableEffects.DARKNESS,FableEffects.EXTENDED_POISON);
    public static final Item EXTENDED_DARKNESS_CITRIN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.CITRIN, swordDamageAddition, 9996.0F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_citrin_sword"))),FableEffects.EXTENDED_DARKNESS,FableEffects.EXTENDED_POISON);

    /**
     * The nether swords mirror the citrin set, with three differences. The effect every nether
     * sword passes, listed last in the variants, is EXTENDED_FIRE; the material is
     * FableMaterials.NETHER and repair goes through the nether ingot tag. Each one also adds
     * fireResistant, giving thirteen fire-resistant swords.
     */
    public static final Item NETHER_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_sword"))).fireResistant(),FableEffects.EXTENDED_FIRE);
    public static final Item WITHER_NETHER_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_nether_sword"))).fireResistant(),FableEffects.WITHER,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_WITHER_NETHER_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_nether_sword"))).fireResistant(),FableEffects.EXTENDED_WITHER,FableEffects.EXTENDED_FIRE);
    public static final Item WEAKNESS_NETHER_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_nether_sword"))).fireResistant(),FableEffects.WEAKNESS,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_WEAKNESS_NETHER_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_nether_sword"))).fireResistant(),FableEffects.EXTENDED_WEAKNESS,FableEffects.EXTENDED_FIRE);
    public static final Item ICE_NETHER_SWORD             = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_nether_sword"))).fireResistant(),FableEffects.ICE,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_ICE_NETHER_SWORD    = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_nether_sword"))).fireResistant(),FableEffects.EXTENDED_ICE,FableEffects.EXTENDED_FIRE);
    public static final Item POISON_NETHER_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_nether_sword"))).fireResistant(),FableEffects.POISON,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_POISON_NETHER_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_nether_sword"))).fireResistant(),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_FIRE);
    public static final Item FIRE_NETHER_SWORD            = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_nether_sword"))).fireResistant(),FableEffects.FIRE,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_FIRE_NETHER_SWORD   = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_nether_sword"))).fireResistant(),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_NETHER_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_nether_sword"))).fireResistant(),FableEffects.DARKNESS,FableEffects.EXTENDED_FIRE);
    public static final Item EXTENDED_DARKNESS_NETHER_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NETHER, swordDamageAddition, 9996.0F).repairable(FableTags.NETHER_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_nether_sword"))).fireResistant(),FableEffects.EXTENDED_DARKNESS,FableEffects.EXTENDED_FIRE);

    /**
     * Diamond swords use the vanilla ToolMaterial.DIAMOND and the vanilla repair tag
     * ItemTags.DIAMOND_TOOL_MATERIALS. Each passes exactly one effect and none shares a trailing
     * effect. The class creates no plain diamond sword, only the twelve effect and EXTENDED_
     * variants.
     */
    public static final Item WITHER_DIAMOND_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_diamond_sword"))),FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_DIAMOND_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_diamond_sword"))),FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_DIAMOND_SWORD               = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_diamond_sword"))),FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_DIAMOND_SWORD      = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_diamond_sword"))),FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_DIAMOND_SWORD                    = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_diamond_sword"))),FableEffects.ICE);
    public static final Item EXTENDED_ICE_DIAMOND_SWORD           = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_diamond_sword"))),FableEffects.EXTENDED_ICE);
    public static final Item POISON_DIAMOND_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_diamond_sword"))),FableEffects.POISON);
    public static final Item EXTENDED_POISON_DIAMOND_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_diamond_sword"))),FableEffects.EXTENDED_POISON);
    public static final Item FIRE_DIAMOND_SWORD                   = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_diamond_sword"))),FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_DIAMOND_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_diamond_sword"))),FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_DIAMOND_SWORD               = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_diamond_sword"))),FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_DIAMOND_SWORD      = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.DIAMOND, swordDamageAddition, 9996.0F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_diamond_sword"))),FableEffects.EXTENDED_DARKNESS);

    /**
     * The plain titan sword calls the constructor with properties only, so it gets no effect at
     * all. The twelve titan variants below each pass a single effect. Repair goes through
     * FableTags.TITAN_INGOT, and none of them is fire resistant.
     */
    public static final Item TITAN_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_sword"))));
    public static final Item WITHER_TITAN_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_titan_sword"))),FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_TITAN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_titan_sword"))),FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_TITAN_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_titan_sword"))),FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_TITAN_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_titan_sword"))),FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_TITAN_SWORD             = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_titan_sword"))),FableEffects.ICE);
    public static final Item EXTENDED_ICE_TITAN_SWORD    = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_titan_sword"))),FableEffects.EXTENDED_ICE);
    public static final Item POISON_TITAN_SWORD          = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_titan_sword"))),FableEffects.POISON);
    public static final Item EXTENDED_POISON_TITAN_SWORD = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_titan_sword"))),FableEffects.EXTENDED_POISON);
    public static final Item FIRE_TITAN_SWORD            = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_titan_sword"))),FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_TITAN_SWORD   = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_titan_sword"))),FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_TITAN_SWORD        = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_titan_sword"))),FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_TITAN_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.TITAN, swordDamageAddition, 9996.0F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_titan_sword"))),FableEffects.EXTENDED_DARKNESS);

    /**
     * Like the titan one, the plain nightmare sword passes no effect. Its material is
     * FableMaterials.NIGHTMARE, and repair goes through the nightmare fuel tag.
     */
    public static final Item NIGHTMARE_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NIGHTMARE, swordDamageAddition, 9996.0F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_sword"))));


    /**
     * The nightmare variants draw on a different group of FableEffects constants: REGENERATION,
     * SPEED and STRENGTH, none of which the citrin, nether, diamond, titan or netherite weapons
     * use. There are three of them and no EXTENDED_ forms.
     */
    public static final Item REGENERATION_NIGHTMARE_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NIGHTMARE, swordDamageAddition, 9996.0F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","regeneration_nightmare_sword"))),FableEffects.REGENERATION);
    public static final Item SPEED_NIGHTMARE_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NIGHTMARE, swordDamageAddition, 9996.0F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","speed_nightmare_sword"))),FableEffects.SPEED);
    public static final Item STRENGTH_NIGHTMARE_SWORD= new FableMeleeWeaponItem(new Item.Properties().sword(FableMaterials.NIGHTMARE, swordDamageAddition, 9996.0F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","strength_nightmare_sword"))),FableEffects.STRENGTH);


    /**
     * Netherite swords use the vanilla ToolMaterial.NETHERITE and the vanilla repair tag
     * ItemTags.NETHERITE_TOOL_MATERIALS, and are fire resistant. Only the six base effects appear,
     * one per sword: wither, weakness, ice, poison, fire and darkness. There are no EXTENDED_
     * forms and no plain sword.
     */
    public static final Item WITHER_NETHERITE_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_netherite_sword"))).fireResistant(),FableEffects.WITHER);
    public static final Item WEAKNESS_NETHERITE_SWORD               = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_netherite_sword"))).fireResistant(),FableEffects.WEAKNESS);
    public static final Item ICE_NETHERITE_SWORD                    = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_netherite_sword"))).fireResistant(),FableEffects.ICE);
    public static final Item POISON_NETHERITE_SWORD                 = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_netherite_sword"))).fireResistant(),FableEffects.POISON);
    public static final Item FIRE_NETHERITE_SWORD                   = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_netherite_sword"))).fireResistant(),FableEffects.FIRE);
    public static final Item DARKNESS_NETHERITE_SWORD               = new FableMeleeWeaponItem(new Item.Properties().sword(ToolMaterial.NETHERITE, swordDamageAddition, 9996.0F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_netherite_sword"))).fireResistant(),FableEffects.DARKNESS);

    /**
     * Six plain items share their names with the six base effects used by the weapons and arrows.
     * Each is built with default properties, and nothing in this class ties them to FableEffects.
     */
    public static final Item WITHER_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_essence"))));
    public static final Item WEAKNESS_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_essence"))));
    public static final Item ICE_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_essence"))));
    public static final Item POISON_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_essence"))));
    public static final Item FIRE_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_essence"))));
    public static final Item DARKNESS_ESSENCE = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_essence"))));


    /**
     * equippableUnswappable(OFFHAND) makes the shield equippable only in the offhand, without
     * swapping on use. The blocking component is built inside delayedComponent because the
     * damage-type tag that bypasses blocking has to be fetched through the lookup context, and
     * getOrThrow throws if it cannot be resolved. The single damage reduction covers a 90-degree
     * angle for any damage type, with base 0 and factor 1, so a 6-damage hit is reduced by 0 + 1 ×
     * 6 = 6. With item damage (3, 1, 1), hits under 3 cost no durability and a 10-damage hit costs
     * 1 + 10 = 11.
     */
    public static final Item DIAMOND_SHIELD = new FableShieldItem(new Item.Properties().repairable(ItemTags.DIAMOND_TOOL_MATERIALS).equippableUnswappable(EquipmentSlot.OFFHAND).delayedComponent(DataComponents.BLOCKS_ATTACKS, context -> new BlocksAttacks(0.25F,1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(context.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)), Optional.of(SoundEvents.SHIELD_BLOCK),Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND,SoundEvents.SHIELD_BREAK).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","diamond_shield"))).durability(1685));
    /**
     * The netherite shield has exactly the diamond shield's blocking settings and sounds. It
     * differs in being fire resistant, repaired through the netherite tag, and having durability
     * 3370, twice the diamond shield's 1685. The BREAK_SOUND component on both shields plays the
     * shield break sound when the item breaks.
     */
    public static final Item NETHERITE_SHIELD = new FableShieldItem(new Item.Properties().repairable(ItemTags.NETHERITE_TOOL_MATERIALS).equippableUnswappable(EquipmentSlot.OFFHAND).fireResistant().delayedComponent(DataComponents.BLOCKS_ATTACKS, context -> new BlocksAttacks(0.25F,1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(context.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)), Optional.of(SoundEvents.SHIELD_BLOCK),Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND,SoundEvents.SHIELD_BREAK).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","netherite_shield"))).durability(3370));

    /**
     * ParachuteItem owns the parachute's behavior; the properties here only cap the stack at one
     * and give it 310 points of durability.
     */
    public static final Item PARACHUTE = new ParachuteItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","parachute"))).stacksTo(1).durability(310));
    /**
     * The star stacks to 4. Beyond that, all of its behavior sits in CitrinStarItem.
     */
    public static final Item CITRIN_STAR = new CitrinStarItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_star"))).stacksTo(4));

    /**
     * MultiBowItem's second argument is an int: 1, 2 or 3 across the three bows. Their durability
     * is 700 times that number, giving 700, 1400 and 2100. Keep the two values in step when adding
     * a level; for example, a level 4 bow would get 2800 under this pattern.
     */
    public static final Item MULTI_BOW_1    = new MultiBowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","multi_bow_1"))).stacksTo(1).durability(700),1);
    public static final Item MULTI_BOW_2    = new MultiBowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","multi_bow_2"))).stacksTo(1).durability(1400),2);
    public static final Item MULTI_BOW_3    = new MultiBowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","multi_bow_3"))).stacksTo(1).durability(2100),3);

    /**
     * All six arrows are built from the same FableArrowItem class with a stack limit of 16. The
     * only argument that differs between them is the id path, so any per-arrow difference has to
     * come from that id or from code that compares against these constants.
     */
    public static final Item WITHER_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_arrow"))).stacksTo(16));
    public static final Item WEAKNESS_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_arrow"))).stacksTo(16));
    public static final Item ICE_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_arrow"))).stacksTo(16));
    public static final Item POISON_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_arrow"))).stacksTo(16));
    public static final Item FIRE_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_arrow"))).stacksTo(16));
    public static final Item DARKNESS_ARROW = new FableArrowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_arrow"))).stacksTo(16));

    /**
     * repairable receives the TITAN_INGOT item itself here, not the titan ingot tag the titan
     * armor uses. That is why this line depends on TITAN_INGOT being declared above. The
     * durability of 999,999,999 is ten times the titan armor's and still below the int limit of
     * 2,147,483,647.
     */
    public static final Item TITAN_BOW = new TitanBowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "titan_bow"))).stacksTo(1).repairable(FableItems.TITAN_INGOT).durability(999999999));
    /**
     * Built with the same stack size, repair item and durability as the titan bow, but the
     * properties go to TitanCrossbowItem.
     */
    public static final Item TITAN_CROSSBOW = new TitanCrossbowItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "titan_crossbow"))).stacksTo(1).repairable(FableItems.TITAN_INGOT).durability(999999999));

    /**
     * Each bag holds one per slot and receives a BagType constant. The SMALL, MEDIUM, BIG and
     * POTION arguments, together with the id, are all that separate the four FableBagItem
     * instances.
     */
    public static final Item SMALL_BACKPACK = new FableBagItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","small_backpack"))).stacksTo(1), BagType.SMALL);
    public static final Item MEDIUM_BACKPACK = new FableBagItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","medium_backpack"))).stacksTo(1), BagType.MEDIUM);
    public static final Item BIG_BACKPACK = new FableBagItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","big_backpack"))).stacksTo(1), BagType.BIG);
    public static final Item POTION_BAG = new FableBagItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","potion_bag"))).stacksTo(1), BagType.POTION);

    /**
     * The heart is a plain item with default properties and no custom class.
     */
    public static final Item WARDEN_HEART = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","warden_heart"))));
    /**
     * Nightmare fuel carries the nightmare trim material. The nightmare armor, swords and spears
     * are repaired through the FableTags.NIGHTMARE_FUEL tag, so this item repairs them only if
     * that tag lists it.
     */
    public static final Item NIGHTMARE_FUEL = new Item(new Item.Properties().trimMaterial(FableTrimMaterials.NIGHTMARE).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_fuel"))));

    /**
     * This is the only block item here built with OgerBlockItem instead of plain BlockItem. It
     * still uses the block description prefix, giving the key block.fablemod.oger_statue.
     */
    public static final Item OGER_STATUE = new OgerBlockItem(FableBlocks.OGER_STATUE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","oger_statue"))).useBlockDescriptionPrefix());
    public static final Item DIAMOND_FURNACE = new BlockItem(FableBlocks.DIAMOND_FURNACE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "diamond_furnace"))).useBlockDescriptionPrefix());
    /**
     * Of the three workstation-style block items on these lines, only the altar is fire resistant.
     */
    public static final Item ORKUS_ALTAR = new BlockItem(FableBlocks.ORKUS_ALTAR, new Item.Properties().fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "orkus_altar"))).useBlockDescriptionPrefix());
    public static final Item TWILIGHT_CRUCIBLE = new BlockItem(FableBlocks.TWILIGHT_CRUCIBLE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "twilight_crucible"))).useBlockDescriptionPrefix());

    /**
     * jukeboxPlayable links the disc to a song key in FableJukeboxSongs. Rarity.RARE changes how
     * the item's name is coloured, and each disc stacks to one. The five disc entries differ only
     * in path and song key.
     */
    public static final Item HAGEBUDDNE_MUSIC_DISC = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "hagebuddne_music_disc"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(FableJukeboxSongs.HAGEBUDDNE_MUSIC_DISC));
    public static final Item LUEGENLORD_MUSIC_DISC = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "luegenlord_music_disc"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(FableJukeboxSongs.LUEGENLORD_MUSIC_DISC));
    public static final Item MEDDLER_MUSIC_DISC = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "meddler_music_disc"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(FableJukeboxSongs.MEDDLER_MUSIC_DISC));
    public static final Item FABLESONG_MUSIC_DISC = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "fablesong_music_disc"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(FableJukeboxSongs.FABLESONG_MUSIC_DISC));
    public static final Item SMT_MUSIC_DISC = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "smt_music_disc"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(FableJukeboxSongs.SMT_MUSIC_DISC));

    /**
     * SoulOrbItem receives a single-stack item with 1395 points of durability. How that durability
     * is used is up to the item class.
     */
    public static final Item SOUL_ORB = new SoulOrbItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "soul_orb"))).stacksTo(1).durability(1395));

    /**
     * The scroll stacks to one. All of its behavior is in ScrollItem.
     */
    public static final Item SCROLL_OF_ASCENSION = new ScrollItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "scroll_of_ascension"))).stacksTo(1));

    /**
     * The four text arguments are, in order: the description of what the template applies to, the
     * ingredients, the base slot hint and the addition slot hint. Component.nullToEmpty makes them
     * literal text, so they are shown untranslated. The first icon list gives the nine empty-slot
     * icons for the base slot, from helmet to pickaxe, and the second gives the single ingot icon
     * for the addition slot. Identifier.parse with no namespace resolves these to the "minecraft"
     * namespace.
     */
    public static final Item FABULOUS_TEMPLATE = new SmithingTemplateItem(Component.nullToEmpty("Fable Items"), Component.nullToEmpty("miscellaneous"), Component.nullToEmpty("Base"), Component.nullToEmpty("Ingredient"), List.of(Identifier.parse("container/slot/helmet"),Identifier.parse("container/slot/chestplate"),Identifier.parse("container/slot/leggings"),Identifier.parse("container/slot/boots"),Identifier.parse("container/slot/hoe"),Identifier.parse("container/slot/axe"),Identifier.parse("container/slot/sword"),Identifier.parse("container/slot/shovel"),Identifier.parse("container/slot/pickaxe")), List.of(Identifier.parse("container/slot/ingot")), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "fabulous_template"))));

    /**
     * Spears are built with spear(...), which takes the material and nine floats. Every citrin
     * spear passes the same nine. The effect order is the reverse of the citrin swords:
     * FableEffects.EXTENDED_POISON comes first and the variant's own effect second. As with the
     * swords, there are thirteen citrin spears: the plain one plus twelve effect variants.
     */
    public static final Item CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","citrin_spear"))),FableEffects.EXTENDED_POISON);
    public static final Item WITHER_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.ICE);
    public static final Item EXTENDED_ICE_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_ICE);
    public static final Item POISON_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.POISON);
    public static final Item EXTENDED_POISON_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_POISON);
    public static final Item FIRE_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_CITRIN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.CITRIN, 0.95F, 0.95F, 0.6F, 2.5F, 8.0F, 6.75F, 5.1F, 11.25F, 4.6F).repairable(FableTags.CITRIN_FRAGMENT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_citrin_spear"))),FableEffects.EXTENDED_POISON,FableEffects.EXTENDED_DARKNESS);


    /**
     * The nether spears use their own nine-float set, with the first value 1.0 against citrin's
     * 0.95. EXTENDED_FIRE comes first in each call, and every one is fire resistant. Across all
     * spear materials in this class, the seventh and ninth floats are always 5.1 and 4.6.
     */
    public static final Item NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nether_spear"))),FableEffects.EXTENDED_FIRE);
    public static final Item WITHER_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.ICE);
    public static final Item EXTENDED_ICE_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_ICE);
    public static final Item POISON_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.POISON);
    public static final Item EXTENDED_POISON_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_POISON);
    public static final Item FIRE_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_NETHER_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NETHER, 1.0F, 1.05F, 0.55F, 2.75F, 7.75F, 6.58F, 5.1F, 10.45F, 4.6F).repairable(FableTags.NETHER_INGOT).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_nether_spear"))),FableEffects.EXTENDED_FIRE,FableEffects.EXTENDED_DARKNESS);


    /**
     * The titan spear set contains the plain one with no effects and twelve single-effect
     * variants. Its nine floats are shared with the netherite spears below.
     */
    public static final Item TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","titan_spear"))));
    public static final Item WITHER_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_titan_spear"))),FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_titan_spear"))),FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_titan_spear"))),FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_titan_spear"))),FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_titan_spear"))),FableEffects.ICE);
    public static final Item EXTENDED_ICE_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_titan_spear"))),FableEffects.EXTENDED_ICE);
    public static final Item POISON_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_titan_spear"))),FableEffects.POISON);
    public static final Item EXTENDED_POISON_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_titan_spear"))),FableEffects.EXTENDED_POISON);
    public static final Item FIRE_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_titan_spear"))),FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_titan_spear"))),FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_titan_spear"))),FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_TITAN_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.TITAN, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(FableTags.TITAN_INGOT).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_titan_spear"))),FableEffects.EXTENDED_DARKNESS);


    /**
     * The diamond spears use the vanilla diamond material and repair tag, with twelve
     * single-effect variants and no plain spear. Ordering the materials citrin, nether, diamond,
     * titan, nightmare, the first and second floats rise (0.95 → 1.25 and 0.95 → 1.4). Over the
     * same order, the third, fifth, sixth and eighth floats fall; for example, the eighth goes
     * 11.25, 10.45, 10.0, 8.75, 7.5.
     */
    public static final Item WITHER_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_diamond_spear"))),FableEffects.WITHER);
    public static final Item EXTENDED_WITHER_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_wither_diamond_spear"))),FableEffects.EXTENDED_WITHER);
    public static final Item WEAKNESS_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_diamond_spear"))),FableEffects.WEAKNESS);
    public static final Item EXTENDED_WEAKNESS_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_weakness_diamond_spear"))),FableEffects.EXTENDED_WEAKNESS);
    public static final Item ICE_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_diamond_spear"))),FableEffects.ICE);
    public static final Item EXTENDED_ICE_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_ice_diamond_spear"))),FableEffects.EXTENDED_ICE);
    public static final Item POISON_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_diamond_spear"))),FableEffects.POISON);
    public static final Item EXTENDED_POISON_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_poison_diamond_spear"))),FableEffects.EXTENDED_POISON);
    public static final Item FIRE_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_diamond_spear"))),FableEffects.FIRE);
    public static final Item EXTENDED_FIRE_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_fire_diamond_spear"))),FableEffects.EXTENDED_FIRE);
    public static final Item DARKNESS_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_diamond_spear"))),FableEffects.DARKNESS);
    public static final Item EXTENDED_DARKNESS_DIAMOND_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.DIAMOND, 1.05F, 1.075F, 0.5F, 3.0F, 7.5F, 6.5F, 5.1F, 10.0F, 4.6F).repairable(ItemTags.DIAMOND_TOOL_MATERIALS).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","extended_darkness_diamond_spear"))),FableEffects.EXTENDED_DARKNESS);


    /**
     * Netherite spears reuse the titan spear floats value for value, then add the vanilla
     * netherite repair tag and fire resistance. Only the six base effects appear, with no
     * EXTENDED_ forms and no plain spear.
     */
    public static final Item WITHER_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","wither_netherite_spear"))),FableEffects.WITHER);
    public static final Item WEAKNESS_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","weakness_netherite_spear"))),FableEffects.WEAKNESS);
    public static final Item ICE_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","ice_netherite_spear"))),FableEffects.ICE);
    public static final Item POISON_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","poison_netherite_spear"))),FableEffects.POISON);
    public static final Item FIRE_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","fire_netherite_spear"))),FableEffects.FIRE);
    public static final Item DARKNESS_NETHERITE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(ToolMaterial.NETHERITE, 1.15F, 1.2F, 0.4F, 2.5F, 7.0F, 5.5F, 5.1F, 8.75F, 4.6F).repairable(ItemTags.NETHERITE_TOOL_MATERIALS).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","darkness_netherite_spear"))),FableEffects.DARKNESS);


    /**
     * The nightmare spear floats sit at the far end of the trends above: the largest first and
     * second values (1.25 and 1.4) and the smallest third value (0.25). As with the nightmare
     * swords, the set is a plain spear plus regeneration, speed and strength variants.
     */
    public static final Item NIGHTMARE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NIGHTMARE, 1.25F, 1.4F, 0.25F, 2.25F, 6.25F, 5.0F, 5.1F, 7.5F, 4.6F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","nightmare_spear"))));
    public static final Item REGENERATION_NIGHTMARE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NIGHTMARE, 1.25F, 1.4F, 0.25F, 2.25F, 6.25F, 5.0F, 5.1F, 7.5F, 4.6F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","regeneration_nightmare_spear"))),FableEffects.REGENERATION);
    public static final Item SPEED_NIGHTMARE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NIGHTMARE, 1.25F, 1.4F, 0.25F, 2.25F, 6.25F, 5.0F, 5.1F, 7.5F, 4.6F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","speed_nightmare_spear"))),FableEffects.SPEED);
    public static final Item STRENGTH_NIGHTMARE_SPEAR = new FableMeleeWeaponItem(new Item.Properties().spear(FableMaterials.NIGHTMARE, 1.25F, 1.4F, 0.25F, 2.25F, 6.25F, 5.0F, 5.1F, 7.5F, 4.6F).repairable(FableTags.NIGHTMARE_FUEL).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","strength_nightmare_spear"))),FableEffects.STRENGTH);

    /**
     * horseArmor(...) takes its stats from the FableArmorMaterials entry, and this line sets no
     * durability or repair. The horse armor uses the same EquipTooltipItem class as the humanoid
     * armor.
     */
    public static final Item CITRIN_HORSE_ARMOR    = new EquipTooltipItem(new Item.Properties().horseArmor(FableArmorMaterials.CITRIN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "citrin_horse_armor"))));
    /**
     * The nether horse armor is the only fire-resistant one of the four, matching the rest of the
     * nether gear.
     */
    public static final Item NETHER_HORSE_ARMOR    = new EquipTooltipItem(new Item.Properties().horseArmor(FableArmorMaterials.NETHER).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "nether_horse_armor"))));
    public static final Item TITAN_HORSE_ARMOR    = new EquipTooltipItem(new Item.Properties().horseArmor(FableArmorMaterials.TITAN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "titan_horse_armor"))));
    public static final Item NIGHTMARE_HORSE_ARMOR    = new EquipTooltipItem(new Item.Properties().horseArmor(FableArmorMaterials.NIGHTMARE).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "nightmare_horse_armor"))));

    /**
     * The three gems are plain items. Their names match the REGENERATION, SPEED and STRENGTH
     * effects of the nightmare weapons, but nothing in this class connects them.
     */
    public static final Item REGENERATION_GEM = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","regeneration_gem"))));
    public static final Item SPEED_GEM = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","speed_gem"))));
    public static final Item STRENGTH_GEM = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","strength_gem"))));

    /**
     * The golden head stacks to 4 and takes its food and consumable settings from
     * FableFoodComponents, like the diamond apple.
     */
    public static final Item GOLDEN_HEAD = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod","golden_head"))).stacksTo(4).food(FableFoodComponents.GOLDEN_HEAD,FableFoodComponents.GOLDEN_HEAD_EFFECT));

    /**
     * nautilusArmor(...) builds armor for the nautilus from the same four armor materials as the
     * horse armor. These items also use EquipTooltipItem and set no durability here.
     */
    public static final Item CITRIN_NAUTILUS_ARMOR    = new EquipTooltipItem(new Item.Properties().nautilusArmor(FableArmorMaterials.CITRIN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "citrin_nautilus_armor"))));
    /**
     * As with the horse armor, only the nether variant adds fireResistant.
     */
    public static final Item NETHER_NAUTILUS_ARMOR    = new EquipTooltipItem(new Item.Properties().nautilusArmor(FableArmorMaterials.NETHER).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "nether_nautilus_armor"))));
    public static final Item TITAN_NAUTILUS_ARMOR    = new EquipTooltipItem(new Item.Properties().nautilusArmor(FableArmorMaterials.TITAN).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "titan_nautilus_armor"))));
    public static final Item NIGHTMARE_NAUTILUS_ARMOR    = new EquipTooltipItem(new Item.Properties().nautilusArmor(FableArmorMaterials.NIGHTMARE).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "nightmare_nautilus_armor"))));


}
