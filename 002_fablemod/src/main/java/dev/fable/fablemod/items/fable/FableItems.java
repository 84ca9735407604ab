/*
 * Declares the mod's items as public static final fields of FableItems, each built once, in
 * top-to-bottom order, when the class is first initialized. Plain materials use class_1792 with
 * default settings. Block items wrap the matching FableBlocks field in class_1747 or
 * OgerBlockItem. Equipment comes from the mod's own classes, such as FableArmorItem, FableSword,
 * FableBagItem and the bow and shield items. Swords and armor form families that share a material
 * and differ only in their slot constant or in the FableEffects arguments passed, so adding a
 * variant means copying the family's pattern exactly.
 */
package dev.fable.fablemod.items.fable;

import dev.fable.fablemod.blocks.OgerBlockItem;
import dev.fable.fablemod.events.sound.FableSounds;
import dev.fable.fablemod.items.CitrinStarItem;
import dev.fable.fablemod.items.FableShieldItem;
import dev.fable.fablemod.items.MultiBowItem;
import dev.fable.fablemod.items.Parachute;
import dev.fable.fablemod.items.ScrollItem;
import dev.fable.fablemod.items.SoulOrbItem;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.items.fable.effects.CustomEffects;
import dev.fable.fablemod.items.fable.effects.FableEffects;
import dev.fable.fablemod.items.fable.materials.FableArmorMaterials;
import dev.fable.fablemod.items.fable.materials.FableMaterials;
import dev.fable.fablemod.screen.bag.BagType;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1813;
import net.minecraft.class_1834;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_8052;

/**
 * Only holds constants and has no methods. Touching any one field runs the whole static
 * initializer, so every item below is constructed together. An exception in any constructor, or in
 * a class it references, fails the initialization of all of them.
 */
public class FableItems
{

	/**
	 * maxCount(1) caps every stack of this item at one, the same limit later used for bows, bags,
	 * discs and other single-use gear.
	 */
	public static final class_1792 SWORD_HANDLE = new class_1792(new FabricItemSettings()
		.maxCount(1));


	/**
	 * Stacks to 8, far below the 64 of the apples at the end of the file. The food(...) argument
	 * must be the finished value that method_19242() returns; the calls before it only configure
	 * the builder. Two class_1294 effects are added, built as (100, 2) and (1200, 1), each with a
	 * trailing 1f.
	 */
	public static final class_1792 DIAMOND_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(8).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(class_1294.field_5924,
			100, 2), 1f)
		.method_19239(new class_1293(class_1294.field_5898,
			1200, 1), 1f)
		.method_19240()
		.method_19242()));

	/**
	 * Uses the mod's own CustomEffects.PURITY instead of a class_1294 constant. Referencing
	 * CustomEffects here makes Java initialize that class first, so the effect object must be
	 * created in its static initializer and not later.
	 */
	public static final class_1792 ELIXIR = new class_1792(new FabricItemSettings()
		.maxCount(16)
		.food(new class_4174.class_4175()
			.method_19238(4)
			.method_19237(10f)
			.method_19239(new class_1293(CustomEffects.PURITY,
				3600, 0), 1f)
			.method_19240()
			.method_19242()));

	/**
	 * The only food item built with 2 and 5f instead of the 4 and 10f used by every other food
	 * item here. Like the elixir, it stacks to 16, and it adds two vanilla effects: (6000, 1) and
	 * (160, 0).
	 */
	public static final class_1792 COPPER_BERRIES = new class_1792(new FabricItemSettings()
		.maxCount(16)
		.food(new class_4174.class_4175()
			.method_19238(2)
			.method_19237(5f)
			.method_19239(new class_1293(class_1294.field_5917,
				6000, 1), 1f)
			.method_19239(new class_1293(class_1294.field_5904,
				160, 0), 1f)
			.method_19240()
			.method_19242()));

	/**
	 * Block items read the FableBlocks field at the moment FableItems initializes, which first
	 * triggers FableBlocks' own static initialization. The block must therefore already be
	 * assigned there, because class_1747 keeps whatever that field held at this point.
	 */
	public static final class_1792 CITRIN_ORE = new class_1747(FableBlocks.CITRIN_ORE,
		new FabricItemSettings());

	public static final class_1792 CITRIN_BLOCK = new class_1747(FableBlocks.CITRIN_BLOCK,
		new FabricItemSettings());

	public static final class_1792 NETHER_BLOCK = new class_1747(FableBlocks.NETHER_BLOCK,
		new FabricItemSettings());


	public static final class_1792 DEEPSLATE_CITRIN_ORE = new class_1747(FableBlocks.DEEPSLATE_CITRIN_ORE,
		new FabricItemSettings());

	/**
	 * Plain ingredient item with default settings and no behaviour of its own in this class.
	 */
	public static final class_1792 CITRIN_FRAGMENT = new class_1792(new FabricItemSettings());

	/**
	 * Each armor set is four FableArmorItem instances that share one FableArmorMaterials entry.
	 * They differ only in the class_1738.class_8051 constant, taken in the order field_41934,
	 * field_41935, field_41936, field_41937, which matches the helmet, chestplate, leggings and
	 * boots names. A new set must keep that pairing.
	 */
	public static final class_1792 CITRIN_HELMET = new FableArmorItem(FableArmorMaterials.CITRIN,
		class_1738.class_8051.field_41934, new FabricItemSettings());

	public static final class_1792 CITRIN_CHESTPLATE = new FableArmorItem(FableArmorMaterials.CITRIN,
		class_1738.class_8051.field_41935, new FabricItemSettings());

	public static final class_1792 CITRIN_LEGGINGS = new FableArmorItem(FableArmorMaterials.CITRIN,
		class_1738.class_8051.field_41936, new FabricItemSettings());

	public static final class_1792 CITRIN_BOOTS = new FableArmorItem(FableArmorMaterials.CITRIN,
		class_1738.class_8051.field_41937, new FabricItemSettings());


	/**
	 * Nether materials, like the citrin ones, are plain class_1792 instances distinguished only by
	 * their field.
	 */
	public static final class_1792 NETHER_INGOT = new class_1792(new FabricItemSettings());

	public static final class_1792 NETHER_SHARD = new class_1792(new FabricItemSettings());

	public static final class_1792 WITHER_BONE = new class_1792(new FabricItemSettings());

	public static final class_1792 NETHER_ORE = new class_1747(FableBlocks.NETHER_ORE,
		new FabricItemSettings());

	/**
	 * Same four-slot pattern as the citrin set, with FableArmorMaterials.NETHER.
	 */
	public static final class_1792 NETHER_HELMET = new FableArmorItem(FableArmorMaterials.NETHER,
		class_1738.class_8051.field_41934, new FabricItemSettings());

	public static final class_1792 NETHER_CHESTPLATE = new FableArmorItem(FableArmorMaterials.NETHER,
		class_1738.class_8051.field_41935, new FabricItemSettings());

	public static final class_1792 NETHER_LEGGINGS = new FableArmorItem(FableArmorMaterials.NETHER,
		class_1738.class_8051.field_41936, new FabricItemSettings());

	public static final class_1792 NETHER_BOOTS = new FableArmorItem(FableArmorMaterials.NETHER,
		class_1738.class_8051.field_41937, new FabricItemSettings());


	public static final class_1792 TITAN_CRYSTAL = new class_1792(new FabricItemSettings());

	public static final class_1792 TITAN_POWDER = new class_1792(new FabricItemSettings());

	public static final class_1792 TITAN_INGOT = new class_1792(new FabricItemSettings());

	/**
	 * Only the titan armor pieces chain unbreakable(). Each field stores that call's return value,
	 * which its declared type requires to be a class_1792.
	 */
	public static final class_1792 TITAN_HELMET = new FableArmorItem(FableArmorMaterials.TITAN,
		class_1738.class_8051.field_41934, new FabricItemSettings()).unbreakable();

	public static final class_1792 TITAN_CHESTPLATE = new FableArmorItem(FableArmorMaterials.TITAN,
		class_1738.class_8051.field_41935, new FabricItemSettings()).unbreakable();

	public static final class_1792 TITAN_LEGGINGS = new FableArmorItem(FableArmorMaterials.TITAN,
		class_1738.class_8051.field_41936, new FabricItemSettings()).unbreakable();

	public static final class_1792 TITAN_BOOTS = new FableArmorItem(FableArmorMaterials.TITAN,
		class_1738.class_8051.field_41937, new FabricItemSettings()).unbreakable();

	/**
	 * The titan ore, block and deepslate ore follow the same class_1747 wrapping as the citrin
	 * blocks.
	 */
	public static final class_1792 TITAN_ORE = new class_1747(FableBlocks.TITAN_ORE,
		new FabricItemSettings());


	public static final class_1792 TITAN_BLOCK = new class_1747(FableBlocks.TITAN_BLOCK,
		new FabricItemSettings());

	public static final class_1792 DEEPSLATE_TITAN_ORE = new class_1747(FableBlocks.DEEPSLATE_TITAN_ORE,
		new FabricItemSettings());

	/**
	 * Nightmare armor keeps the four-slot pattern but, unlike titan, does not chain unbreakable().
	 */
	public static final class_1792 NIGHTMARE_HELMET = new FableArmorItem(FableArmorMaterials.NIGHTMARE,
		class_1738.class_8051.field_41934, new FabricItemSettings());

	public static final class_1792 NIGHTMARE_CHESTPLATE = new FableArmorItem(FableArmorMaterials.NIGHTMARE,
		class_1738.class_8051.field_41935, new FabricItemSettings());

	public static final class_1792 NIGHTMARE_LEGGINGS = new FableArmorItem(FableArmorMaterials.NIGHTMARE,
		class_1738.class_8051.field_41936, new FabricItemSettings());

	public static final class_1792 NIGHTMARE_BOOTS = new FableArmorItem(FableArmorMaterials.NIGHTMARE,
		class_1738.class_8051.field_41937, new FabricItemSettings());


	/**
	 * FableSword takes a material, an int, a float and then zero or more FableEffects. The float
	 * 99996f is identical for every sword in this class. Citrin swords pass 5, and each one lists
	 * FableEffects.EXTENDED_POISON last, so a variant puts its own effect in front of that shared
	 * one.
	 */
	public static final class_1792 CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_POISON);

	/**
	 * The twelve citrin variants cover six effect families (wither, weakness, ice, poison, fire,
	 * darkness), each in a plain and an EXTENDED form. The same twelve appear for the nether,
	 * diamond and titan swords.
	 */
	public static final class_1792 WITHER_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.WITHER,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_WITHER_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WITHER,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 WEAKNESS_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.WEAKNESS,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_WEAKNESS_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WEAKNESS,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 ICE_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.ICE,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_ICE_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_ICE,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 POISON_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.POISON,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_POISON_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_POISON,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 FIRE_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.FIRE,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_FIRE_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_FIRE,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 DARKNESS_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.DARKNESS,
		FableEffects.EXTENDED_POISON);

	public static final class_1792 EXTENDED_DARKNESS_CITRIN_SWORD = new FableSword(FableMaterials.CITRIN, 5, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_DARKNESS,
		FableEffects.EXTENDED_POISON);

	/**
	 * Nether swords pass 6 and always end with FableEffects.EXTENDED_FIRE, just as citrin swords
	 * end with EXTENDED_POISON.
	 */
	public static final class_1792 NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 WITHER_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.WITHER,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 EXTENDED_WITHER_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WITHER,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 WEAKNESS_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.WEAKNESS,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 EXTENDED_WEAKNESS_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WEAKNESS,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 ICE_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.ICE,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 EXTENDED_ICE_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_ICE,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 POISON_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.POISON,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 EXTENDED_POISON_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_POISON,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 FIRE_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.FIRE,
		FableEffects.EXTENDED_FIRE);

	/**
	 * The variant effect and the shared trailing effect here are the same constant, EXTENDED_FIRE.
	 */
	public static final class_1792 EXTENDED_FIRE_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_FIRE,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 DARKNESS_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.DARKNESS,
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 EXTENDED_DARKNESS_NETHER_SWORD = new FableSword(FableMaterials.NETHER, 6, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_DARKNESS,
		FableEffects.EXTENDED_FIRE);

	// Diamond Swords

	public static final class_1792 WITHER_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.WITHER);

	/**
	 * Diamond swords take class_1834.field_8930 from the game rather than a FableMaterials entry,
	 * and pass 3. Each passes a single effect with no shared trailing one, and this group has no
	 * effect-free sword.
	 */
	public static final class_1792 EXTENDED_WITHER_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WITHER);

	public static final class_1792 WEAKNESS_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.WEAKNESS);

	public static final class_1792 EXTENDED_WEAKNESS_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WEAKNESS);

	public static final class_1792 ICE_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.ICE);

	public static final class_1792 EXTENDED_ICE_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_ICE);

	public static final class_1792 POISON_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.POISON);

	public static final class_1792 EXTENDED_POISON_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_POISON);

	public static final class_1792 FIRE_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.FIRE);

	public static final class_1792 EXTENDED_FIRE_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_FIRE);

	public static final class_1792 DARKNESS_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.DARKNESS);

	public static final class_1792 EXTENDED_DARKNESS_DIAMOND_SWORD = new FableSword(class_1834.field_8930, 3, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_DARKNESS);

	// Titan Swords

	public static final class_1792 TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings()).unbreakable();

	/**
	 * Titan swords pass 7 and chain unbreakable() like the titan armor. TITAN_SWORD above passes
	 * no effects at all, which shows the effect parameters accept zero, one or two values.
	 */
	public static final class_1792 WITHER_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.WITHER).unbreakable();

	public static final class_1792 EXTENDED_WITHER_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WITHER).unbreakable();

	public static final class_1792 WEAKNESS_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.WEAKNESS).unbreakable();

	public static final class_1792 EXTENDED_WEAKNESS_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_WEAKNESS).unbreakable();

	public static final class_1792 ICE_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.ICE).unbreakable();

	public static final class_1792 EXTENDED_ICE_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_ICE).unbreakable();

	public static final class_1792 POISON_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.POISON).unbreakable();

	public static final class_1792 EXTENDED_POISON_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_POISON).unbreakable();

	public static final class_1792 FIRE_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.FIRE).unbreakable();

	public static final class_1792 EXTENDED_FIRE_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_FIRE).unbreakable();

	public static final class_1792 DARKNESS_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.DARKNESS).unbreakable();

	public static final class_1792 EXTENDED_DARKNESS_TITAN_SWORD = new FableSword(FableMaterials.TITAN, 7, 99996f,
		new FabricItemSettings(),
		FableEffects.EXTENDED_DARKNESS).unbreakable();

	/**
	 * Uses the same 7 as the titan swords, but it adds no effects and does not chain
	 * unbreakable().
	 */
	public static final class_1792 NIGHTMARE_SWORD = new FableSword(FableMaterials.NIGHTMARE, 7, 99996f,
		new FabricItemSettings());


	// Swordtype essence
	public static final class_1792 WITHER_ESSENCE = new class_1792(new FabricItemSettings());

	/**
	 * These plain essence items follow the same six effect families as the sword variants. The
	 * constructor calls themselves do not tie any essence to a sword.
	 */
	public static final class_1792 WEAKNESS_ESSENCE = new class_1792(new FabricItemSettings());

	public static final class_1792 ICE_ESSENCE = new class_1792(new FabricItemSettings());

	public static final class_1792 POISON_ESSENCE = new class_1792(new FabricItemSettings());

	public static final class_1792 FIRE_ESSENCE = new class_1792(new FabricItemSettings());

	public static final class_1792 DARKNESS_ESSENCE = new class_1792(new FabricItemSettings());

	/**
	 * maxDamageIfAbsent sets durability only when none is set yet. The netherite value 3370 is
	 * exactly twice the diamond value 1685.
	 */
	public static final class_1792 DIAMOND_SHIELD = new FableShieldItem(new FabricItemSettings().maxDamageIfAbsent(1685));

	public static final class_1792 NETHERITE_SHIELD = new FableShieldItem(new FabricItemSettings().maxDamageIfAbsent(3370));

	/**
	 * Single-stack items built from the mod's own classes; only the stack limit is configured
	 * here.
	 */
	public static final class_1792 PARACHUTE = new Parachute(new FabricItemSettings()
		.maxCount(1));

	public static final class_1792 CITRIN_STAR = new CitrinStarItem(new FabricItemSettings()
		.maxCount(1));

	/**
	 * The trailing int and the durability rise together. Level n gets maxDamage 700 × n, so 1
	 * gives 700, 2 gives 1400 and 3 gives 2100. A fourth level following this rule would be 2800
	 * with an argument of 4.
	 */
	public static final class_1792 MULTI_BOW_1 = new MultiBowItem(new FabricItemSettings()
		.maxCount(1).maxDamage(700), 1);

	public static final class_1792 MULTI_BOW_2 = new MultiBowItem(new FabricItemSettings()
		.maxCount(1).maxDamage(1400), 2);

	public static final class_1792 MULTI_BOW_3 = new MultiBowItem(new FabricItemSettings()
		.maxCount(1).maxDamage(2100), 3);

	/**
	 * All six arrows come from the same FableArrow constructor with only a stack limit of 16. Any
	 * difference in behaviour between them cannot come from these constructor arguments.
	 */
	public static final class_1792 WITHER_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	public static final class_1792 WEAKNESS_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	public static final class_1792 ICE_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	public static final class_1792 POISON_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	public static final class_1792 FIRE_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	public static final class_1792 DARKNESS_ARROW = new FableArrow(new FabricItemSettings().maxCount(16));

	/**
	 * Both titan ranged weapons cap their stack at one and store the result of unbreakable(),
	 * matching the titan swords and armor.
	 */
	public static final class_1792 TITAN_BOW = new TitanBowItem(new FabricItemSettings().maxCount(1)).unbreakable();

	public static final class_1792 TITAN_CROSSBOW = new TitanCrossbowItem(new FabricItemSettings().maxCount(1)).unbreakable();

	/**
	 * The four bags share FableBagItem and a stack limit of one. Only the BagType value chooses
	 * which kind of bag each field is.
	 */
	public static final class_1792 SMALL_BACKPACK = new FableBagItem(new FabricItemSettings().maxCount(1), BagType.SMALL);

	public static final class_1792 MEDIUM_BACKPACK = new FableBagItem(new FabricItemSettings().maxCount(1), BagType.MEDIUM);

	public static final class_1792 BIG_BACKPACK = new FableBagItem(new FabricItemSettings().maxCount(1), BagType.BIG);

	public static final class_1792 POTION_BAG = new FableBagItem(new FabricItemSettings().maxCount(1), BagType.POTION);

	/**
	 * Plain items with default settings, like the other ingredients.
	 */
	public static final class_1792 WARDEN_HEART = new class_1792(new FabricItemSettings());

	public static final class_1792 NIGHTMARE_FUEL = new class_1792(new FabricItemSettings());

	/**
	 * The only block item here that uses OgerBlockItem instead of class_1747; it still reads its
	 * block from FableBlocks at initialization.
	 */
	public static final class_1792 OGER_STATUE = new OgerBlockItem(FableBlocks.OGER_STATUE, new FabricItemSettings());

	/**
	 * These three follow the same class_1747 wrapping as the ore and storage blocks.
	 */
	public static final class_1792 DIAMOND_FURNACE = new class_1747(FableBlocks.DIAMOND_FURNACE,
		new FabricItemSettings());

	public static final class_1792 ORKUS_ALTAR = new class_1747(FableBlocks.ORKUS_ALTAR,
		new FabricItemSettings());

	public static final class_1792 FABLE_GRAIL = new class_1747(FableBlocks.FABLE_GRAIL,
		new FabricItemSettings());

	/**
	 * Each disc pairs one FableSounds entry with a leading int and a trailing int. The leading int
	 * steps 14, 15, 16, 17 across the four discs, and the trailing int differs per disc (158, 112,
	 * 195, 192). The sound fields are read during initialization, so FableSounds must have
	 * assigned them by then.
	 */
	public static final class_1792 HAGEBUDDNE_MUSIC_DISC =
		new class_1813(14, FableSounds.HAGEBUDDNE, new FabricItemSettings().maxCount(1), 158);

	public static final class_1792 LUEGENLORD_MUSIC_DISC =
		new class_1813(15, FableSounds.LUEGENLORD, new FabricItemSettings().maxCount(1), 112);

	public static final class_1792 MEDDLER_MUSIC_DISC =
		new class_1813(16, FableSounds.MEDDLER, new FabricItemSettings().maxCount(1), 195);

	public static final class_1792 FABLESONG_MUSIC_DISC =
		new class_1813(17, FableSounds.FABLESONG, new FabricItemSettings().maxCount(1), 192);

	/**
	 * Single-stack item whose durability of 1395 is set with maxDamage, not maxDamageIfAbsent.
	 */
	public static final class_1792 SOUL_ORB = new SoulOrbItem(new FabricItemSettings().maxCount(1).maxDamage(1395));

	public static final class_1792 SCROLL_OF_ASCENSION = new ScrollItem(new FabricItemSettings().maxCount(1));

	/**
	 * class_8052 takes its arguments by position. The first five are literal texts from
	 * class_2561.method_30163. Next comes a list of nine identifiers for the empty armor-slot and
	 * tool-slot icons, then a one-element list for the empty ingot slot. The texts share one type,
	 * and so do the two lists, so swapping any of them still compiles but moves labels or icons.
	 * List.of returns unmodifiable lists that reject null elements.
	 */
	public static final class_1792 FABULOUS_TEMPLATE = new class_8052(
		class_2561.method_30163("Fable Items"),
		class_2561.method_30163("miscellaneous"),
		class_2561.method_30163("Fabulous Template"),
		class_2561.method_30163("Base"),
		class_2561.method_30163("Ingredient"),
		List.of(new class_2960("item/empty_armor_slot_helmet"),
			new class_2960("item/empty_armor_slot_chestplate"),
			new class_2960("item/empty_armor_slot_leggings"),
			new class_2960("item/empty_armor_slot_boots"),
			new class_2960("item/empty_slot_hoe"),
			new class_2960("item/empty_slot_axe"),
			new class_2960("item/empty_slot_sword"),
			new class_2960("item/empty_slot_shovel"),
			new class_2960("item/empty_slot_pickaxe")),
		List.of(new class_2960("item/empty_slot_ingot"))
	);

	/**
	 * The apples from here on all stack to 64 and use the 4 and 10f pair. This one adds a single
	 * class_1294 effect built as (3600, 0).
	 */
	public static final class_1792 FEATHER_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
			.method_19238(4)
			.method_19237(10f)
			.method_19239(new class_1293(class_1294.field_5906,
				3600, 0), 1f)
			.method_19240()
			.method_19242()));

	/**
	 * Same shape as the feather apple but with CustomEffects.WATER_WALK, so CustomEffects must be
	 * initialized before this field.
	 */
	public static final class_1792 PRISMARINE_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(CustomEffects.WATER_WALK,
			3600, 0), 1f)
		.method_19240()
		.method_19242()));

	/**
	 * Uses 6000 instead of the 3600 used by the water and lava apples, paired with
	 * CustomEffects.XP_BOOST.
	 */
	public static final class_1792 XP_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(CustomEffects.XP_BOOST,
			6000, 0), 1f)
		.method_19240()
		.method_19242()));

	/**
	 * The only 64-stack apple with two effects. Both are class_1294 constants built as (1200, 1),
	 * the same pair used by the diamond apple's second effect.
	 */
	public static final class_1792 CHOCOLATE_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(class_1294.field_5904,
			1200, 1), 1f)
		.method_19239(new class_1293(class_1294.field_5911,
			1200, 1), 1f)
		.method_19240()
		.method_19242()));

	/**
	 * The counterpart of the prismarine apple, with CustomEffects.LAVA_WALK and the same (3600,
	 * 0).
	 */
	public static final class_1792 NETHER_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(CustomEffects.LAVA_WALK,
			3600, 0), 1f)
		.method_19240()
		.method_19242()));

	/**
	 * Like the XP apple, it uses 6000, here with CustomEffects.ENDER_AURA, and it closes the list
	 * of food items.
	 */
	public static final class_1792 ENDER_APPLE = new class_1792(new FabricItemSettings()
		.maxCount(64).food(new class_4174.class_4175()
		.method_19238(4)
		.method_19237(10f)
		.method_19239(new class_1293(CustomEffects.ENDER_AURA,
			6000, 0), 1f)
		.method_19240()
		.method_19242()));
}
