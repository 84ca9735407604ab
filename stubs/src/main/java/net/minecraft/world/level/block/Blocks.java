// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod names in its code or data, registered as "minecraft:<name>" with their hardness and resistance. Not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every entry is a plain Block with one state, so chests, barrels, jukeboxes and lecterns get no
 * block entity, the log has no axis and water is no fluid; vanilla builds these from dedicated
 * subclasses.
 */
public class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
    public static final Block AZALEA = register("azalea", BlockBehaviour.Properties.of().strength(0.0F, 0.0F));
    public static final Block BAMBOO = register("bamboo", BlockBehaviour.Properties.of().strength(1.0F, 1.0F));
    public static final Block BAMBOO_MOSAIC = register("bamboo_mosaic", BlockBehaviour.Properties.of().strength(2.0F, 3.0F));
    public static final Block BAMBOO_MOSAIC_SLAB = register("bamboo_mosaic_slab", BlockBehaviour.Properties.of().strength(2.0F, 3.0F));
    public static final Block BAMBOO_MOSAIC_STAIRS = register("bamboo_mosaic_stairs", BlockBehaviour.Properties.of().strength(2.0F, 3.0F));
    public static final Block BARREL = register("barrel", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block BOOKSHELF = register("bookshelf", BlockBehaviour.Properties.of().strength(1.5F, 1.5F));
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block CHEST = register("chest", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block CHISELED_BOOKSHELF = register("chiseled_bookshelf", BlockBehaviour.Properties.of().strength(1.5F, 1.5F));
    public static final Block COAL_BLOCK = register("coal_block", BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block COMPOSTER = register("composter", BlockBehaviour.Properties.of().strength(0.6F, 0.6F));
    public static final Block CRAFTING_TABLE = register("crafting_table", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block DAYLIGHT_DETECTOR = register("daylight_detector", BlockBehaviour.Properties.of().strength(0.2F, 0.2F));
    public static final Block DEAD_BUSH = register("dead_bush", BlockBehaviour.Properties.of().strength(0.0F, 0.0F));
    public static final Block DEEPSLATE = register("deepslate", BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    /**
     * Vanilla's diamond ores are DropExperienceBlocks giving three to seven experience; as plain
     * Blocks here they give none.
     */
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", BlockBehaviour.Properties.of().strength(4.5F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DIAMOND_BLOCK = register("diamond_block", BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIAMOND_ORE = register("diamond_ore", BlockBehaviour.Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block DRIED_KELP_BLOCK = register("dried_kelp_block", BlockBehaviour.Properties.of().strength(0.5F, 2.5F));
    public static final Block FLETCHING_TABLE = register("fletching_table", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block FLOWERING_AZALEA = register("flowering_azalea", BlockBehaviour.Properties.of().strength(0.0F, 0.0F));
    public static final Block GOLD_BLOCK = register("gold_block", BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block IRON_BLOCK = register("iron_block", BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block JUKEBOX = register("jukebox", BlockBehaviour.Properties.of().strength(2.0F, 6.0F));
    public static final Block LADDER = register("ladder", BlockBehaviour.Properties.of().strength(0.4F, 0.4F));
    public static final Block LECTERN = register("lectern", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block LOOM = register("loom", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block MANGROVE_ROOTS = register("mangrove_roots", BlockBehaviour.Properties.of().strength(0.7F, 0.7F));
    public static final Block NETHERITE_BLOCK = register("netherite_block", BlockBehaviour.Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops());
    public static final Block NETHERRACK = register("netherrack", BlockBehaviour.Properties.of().strength(0.4F, 0.4F).requiresCorrectToolForDrops());
    public static final Block NOTE_BLOCK = register("note_block", BlockBehaviour.Properties.of().strength(0.8F, 0.8F));
    public static final Block OAK_LOG = register("oak_log", BlockBehaviour.Properties.of().strength(2.0F, 2.0F));
    public static final Block PLAYER_HEAD = register("player_head", BlockBehaviour.Properties.of().strength(1.0F, 1.0F));
    public static final Block POWDER_SNOW = register("powder_snow", BlockBehaviour.Properties.of().strength(0.25F, 0.25F));
    public static final Block SCAFFOLDING = register("scaffolding", BlockBehaviour.Properties.of().strength(0.0F, 0.0F));
    public static final Block SMITHING_TABLE = register("smithing_table", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block TRAPPED_CHEST = register("trapped_chest", BlockBehaviour.Properties.of().strength(2.5F, 2.5F));
    public static final Block WATER = register("water", BlockBehaviour.Properties.of().strength(100.0F, 100.0F));
    public static final Block WHITE_WOOL = register("white_wool", BlockBehaviour.Properties.of().strength(0.8F, 0.8F));

    private static Block register(String name, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(properties.setId(key)));
    }
}
