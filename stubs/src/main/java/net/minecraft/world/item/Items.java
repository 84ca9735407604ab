// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, registered as "minecraft:<name>" with a fitting kind
// (bow, crossbow, arrows, potions, buckets, armor with its material, block items), plus air and the other stand-in blocks' items (for Block.asItem()). Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public class Items {
    public static final Item AIR = register("air");
    public static final Item ANCIENT_DEBRIS = register("ancient_debris", new Item.Properties().fireResistant());
    public static final Item ARROW = register("arrow", ArrowItem::new, new Item.Properties());
    public static final Item BAKED_POTATO = register("baked_potato");
    public static final Item BEEF = register("beef");
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384).enchantable(1));
    public static final Item BOWL = register("bowl");
    public static final Item BUCKET = register("bucket", properties -> new BucketItem(Fluids.EMPTY, properties), new Item.Properties().stacksTo(16));
    public static final Item CHAINMAIL_BOOTS = register("chainmail_boots", new Item.Properties().humanoidArmor(ArmorMaterials.CHAINMAIL, ArmorType.BOOTS));
    public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.CHAINMAIL, ArmorType.CHESTPLATE));
    public static final Item CHAINMAIL_HELMET = register("chainmail_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.CHAINMAIL, ArmorType.HELMET));
    public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.CHAINMAIL, ArmorType.LEGGINGS));
    public static final Item CHARCOAL = register("charcoal");
    public static final Item CHICKEN = register("chicken");
    public static final Item COAL = register("coal");
    /**
     * Cobblestone, ores, glass, sand and the other block names registered through register(String)
     * become plain Items in this stub; in Minecraft they are BlockItems that place their block.
     */
    public static final Item COAL_ORE = register("coal_ore");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item COD = register("cod");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item COOKED_CHICKEN = register("cooked_chicken");
    public static final Item COOKED_COD = register("cooked_cod");
    public static final Item COOKED_MUTTON = register("cooked_mutton");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item COOKED_RABBIT = register("cooked_rabbit");
    public static final Item COOKED_SALMON = register("cooked_salmon");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item COPPER_ORE = register("copper_ore");
    public static final Item CRACKED_NETHER_BRICKS = register("cracked_nether_bricks");
    public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465).enchantable(1));
    public static final Item DEEPSLATE_COAL_ORE = register("deepslate_coal_ore");
    public static final Item DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore");
    public static final Item DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore");
    public static final Item DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore");
    public static final Item DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore");
    public static final Item DEEPSLATE_IRON_ORE = register("deepslate_iron_ore");
    public static final Item DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore");
    public static final Item DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_BOOTS = register("diamond_boots", new Item.Properties().humanoidArmor(ArmorMaterials.DIAMOND, ArmorType.BOOTS));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.DIAMOND, ArmorType.CHESTPLATE));
    public static final Item DIAMOND_HELMET = register("diamond_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.DIAMOND, ArmorType.HELMET));
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.DIAMOND, ArmorType.LEGGINGS));
    public static final Item DIAMOND_ORE = register("diamond_ore");
    public static final Item DRIED_KELP = register("dried_kelp");
    /**
     * Minecraft also gives the elytra a glider component and repair with phantom membrane; this
     * stub gives it only durability and the chest slot.
     */
    public static final Item ELYTRA = register("elytra", new Item.Properties().durability(432)
            .component(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.CHEST, Optional.empty(), true)));
    public static final Item EMERALD = register("emerald");
    public static final Item EMERALD_ORE = register("emerald_ore");
    public static final Item ENDER_EYE = register("ender_eye");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item FIREWORK_ROCKET = register("firework_rocket");
    public static final Item FISHING_ROD = register("fishing_rod", new Item.Properties().durability(64).enchantable(1));
    public static final Item GILDED_BLACKSTONE = register("gilded_blackstone");
    public static final Item GLASS = register("glass");
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build(),
            Consumables.defaultFood()
                    .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1), 1.0F))
                    .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0), 1.0F))
                    .build()));
    public static final Item GOLDEN_BOOTS = register("golden_boots", new Item.Properties().humanoidArmor(ArmorMaterials.GOLD, ArmorType.BOOTS));
    public static final Item GOLDEN_CHESTPLATE = register("golden_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.GOLD, ArmorType.CHESTPLATE));
    public static final Item GOLDEN_HELMET = register("golden_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.GOLD, ArmorType.HELMET));
    public static final Item GOLDEN_LEGGINGS = register("golden_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.GOLD, ArmorType.LEGGINGS));
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item GOLD_ORE = register("gold_ore");
    public static final Item IRON_BOOTS = register("iron_boots", new Item.Properties().humanoidArmor(ArmorMaterials.IRON, ArmorType.BOOTS));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.IRON, ArmorType.CHESTPLATE));
    public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.IRON, ArmorType.HELMET));
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_LEGGINGS = register("iron_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.IRON, ArmorType.LEGGINGS));
    public static final Item IRON_ORE = register("iron_ore");
    public static final Item KELP = register("kelp");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item LAPIS_ORE = register("lapis_ore");
    /**
     * Minecraft also gives the lava bucket an empty bucket as its crafting remainder; this stub
     * sets none.
     */
    public static final Item LAVA_BUCKET = register("lava_bucket", properties -> new BucketItem(Fluids.LAVA, properties), new Item.Properties().stacksTo(1));
    public static final Item LEATHER_BOOTS = register("leather_boots", new Item.Properties().humanoidArmor(ArmorMaterials.LEATHER, ArmorType.BOOTS));
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.LEATHER, ArmorType.CHESTPLATE));
    public static final Item LEATHER_HELMET = register("leather_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.LEATHER, ArmorType.HELMET));
    public static final Item LEATHER_LEGGINGS = register("leather_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.LEATHER, ArmorType.LEGGINGS));
    /**
     * This stub uses a plain PotionItem for both thrown potions; Minecraft uses
     * LingeringPotionItem here and SplashPotionItem for SPLASH_POTION, which can be thrown.
     */
    public static final Item LINGERING_POTION = register("lingering_potion", PotionItem::new, new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item MUTTON = register("mutton");
    public static final Item NETHERITE_BLOCK = registerBlock(Blocks.NETHERITE_BLOCK, new Item.Properties().fireResistant());
    public static final Item NETHERITE_BOOTS = register("netherite_boots", new Item.Properties().humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.BOOTS).fireResistant());
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new Item.Properties().humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE).fireResistant());
    public static final Item NETHERITE_HELMET = register("netherite_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.HELMET).fireResistant());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties().fireResistant());
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", new Item.Properties().humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.LEGGINGS).fireResistant());
    public static final Item NETHERITE_SCRAP = register("netherite_scrap", new Item.Properties().fireResistant());
    public static final Item NETHERRACK = registerBlock(Blocks.NETHERRACK, new Item.Properties());
    public static final Item NETHER_BRICK = register("nether_brick");
    public static final Item NETHER_BRICKS = register("nether_bricks");
    public static final Item NETHER_GOLD_ORE = register("nether_gold_ore");
    public static final Item NETHER_QUARTZ_ORE = register("nether_quartz_ore");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item OBSIDIAN = register("obsidian");
    /**
     * In Minecraft the player head is a PlayerHeadItem that can also place the wall head; this
     * stub makes a plain BlockItem for the standing block only.
     */
    public static final Item PLAYER_HEAD = registerBlock(Blocks.PLAYER_HEAD, new Item.Properties());
    public static final Item PORKCHOP = register("porkchop");
    public static final Item POTATO = register("potato");
    public static final Item QUARTZ = register("quartz");
    public static final Item RABBIT = register("rabbit");
    public static final Item RAW_COPPER = register("raw_copper");
    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item REDSTONE = register("redstone");
    public static final Item REDSTONE_ORE = register("redstone_ore");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SALMON = register("salmon");
    public static final Item SAND = register("sand");
    public static final Item SANDSTONE = register("sandstone");
    public static final Item SMOOTH_SANDSTONE = register("smooth_sandstone");
    public static final Item SMOOTH_STONE = register("smooth_stone");
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", SpectralArrowItem::new, new Item.Properties());
    public static final Item SPLASH_POTION = register("splash_potion", PotionItem::new, new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item STICK = register("stick");
    public static final Item STONE = registerBlock(Blocks.STONE, new Item.Properties());
    public static final Item TURTLE_HELMET = register("turtle_helmet", new Item.Properties().humanoidArmor(ArmorMaterials.TURTLE_SCUTE, ArmorType.HELMET));
    public static final Item WITHER_ROSE = register("wither_rose");
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull");
    /**
     * The wooden tools get only durability in this stub; Minecraft also gives them the wood
     * material's mining, attack and repair stats.
     */
    public static final Item WOODEN_AXE = register("wooden_axe", new Item.Properties().durability(59));
    public static final Item WOODEN_HOE = register("wooden_hoe", new Item.Properties().durability(59));
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new Item.Properties().durability(59));
    public static final Item WOODEN_SHOVEL = register("wooden_shovel", new Item.Properties().durability(59));
    public static final Item WOODEN_SWORD = register("wooden_sword", new Item.Properties().durability(59));
    /**
     * In this stub a plain Item; in Minecraft a block item for the zombie head and its wall
     * variant.
     */
    public static final Item ZOMBIE_HEAD = register("zombie_head");

    static {
        for (Block block : List.of(
                Blocks.AZALEA,
                Blocks.BAMBOO,
                Blocks.BAMBOO_MOSAIC,
                Blocks.BAMBOO_MOSAIC_SLAB,
                Blocks.BAMBOO_MOSAIC_STAIRS,
                Blocks.BARREL,
                Blocks.BOOKSHELF,
                Blocks.CARTOGRAPHY_TABLE,
                Blocks.CHEST,
                Blocks.CHISELED_BOOKSHELF,
                Blocks.COAL_BLOCK,
                Blocks.COMPOSTER,
                Blocks.CRAFTING_TABLE,
                Blocks.DAYLIGHT_DETECTOR,
                Blocks.DEAD_BUSH,
                Blocks.DEEPSLATE,
                Blocks.DIAMOND_BLOCK,
                Blocks.DRIED_KELP_BLOCK,
                Blocks.FLETCHING_TABLE,
                Blocks.FLOWERING_AZALEA,
                Blocks.GOLD_BLOCK,
                Blocks.IRON_BLOCK,
                Blocks.JUKEBOX,
                Blocks.LADDER,
                Blocks.LECTERN,
                Blocks.LOOM,
                Blocks.MANGROVE_ROOTS,
                Blocks.NOTE_BLOCK,
                Blocks.OAK_LOG,
                Blocks.SCAFFOLDING,
                Blocks.SMITHING_TABLE,
                Blocks.TRAPPED_CHEST,
                Blocks.WHITE_WOOL)) {
            registerBlock(block, new Item.Properties());
        }
    }

    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }

    private static Item register(String name, Item.Properties properties) {
        return register(name, Item::new, properties);
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    /** The block's item, under the block's id and named after the block. */
    private static Item registerBlock(Block block, Item.Properties properties) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        return Registry.register(BuiltInRegistries.ITEM, key, new BlockItem(block, properties.setId(key).useBlockDescriptionPrefix()));
    }
}
