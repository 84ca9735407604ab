/*
 * Builds the mod's blocks as static fields when the class initializes: ores that drop experience,
 * storage blocks and several functional blocks. Each one starts from a vanilla block's properties,
 * gets a fablemod registry id, and overrides strength and often sound. The furnace, altar and
 * crucible also give off light, but only while their state is lit.
 */
package dev.fable.fablemod.entries;

import dev.fable.fablemod.blocks.DiamondFurnaceBlock;
import dev.fable.fablemod.blocks.OgerBlock;
import dev.fable.fablemod.blocks.OrkusBlock;
import dev.fable.fablemod.blocks.TwilightCrucibleBlock;

import java.util.function.ToIntFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FableBlocks {

    /**
     * Returns litLevel when the state has the LIT property and it is true, otherwise 0, so states
     * without that property always give 0. For the furnace, a lit state gives 13 and an unlit one
     * gives 0.
     */
    private static ToIntFunction<BlockState> createLightLevelFromLitBlockState(final int litLevel) {
        return state -> state.hasProperty(DiamondFurnaceBlock.LIT) && state.getValue(DiamondFurnaceBlock.LIT) ? litLevel : 0;
    }

    /**
     * UniformInt.of(2, 5) drops 2 to 5 experience, both ends included. strength(hardness,
     * resistance) replaces the values copied from stone, and requiresCorrectToolForDrops means the
     * wrong tool yields no drop.
     */
    public static final Block CITRIN_ORE = new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "citrin_ore"))).strength(3f, 5f).requiresCorrectToolForDrops());
    public static final Block CITRIN_BLOCK = new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "citrin_block"))).strength(4.5f, 6f).sound(SoundType.METAL).requiresCorrectToolForDrops());
    /**
     * The registry path puts deepslate after citrin, unlike the field name, so data files must use
     * citrin_deepslate_ore.
     */
    public static final Block DEEPSLATE_CITRIN_ORE = new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).sound(SoundType.DEEPSLATE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "citrin_deepslate_ore"))).strength(3.1f, 5f).requiresCorrectToolForDrops());
    public static final Block NETHER_ORE = new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "nether_ore"))).strength(4.5f, 6f).requiresCorrectToolForDrops());
    public static final Block NETHER_BLOCK = new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "nether_block"))).strength(5f, 6f).sound(SoundType.METAL).requiresCorrectToolForDrops());
    public static final Block TITAN_ORE = new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "titan_ore"))).strength(5f, 7f).requiresCorrectToolForDrops());
    /**
     * Hardness 12 makes this much slower to mine than the titan ore's 5, while blast resistance
     * stays at 7.
     */
    public static final Block TITAN_BLOCK = new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "titan_block"))).strength(12f, 7f).sound(SoundType.METAL).requiresCorrectToolForDrops());
    /**
     * Same id pattern as the deepslate citrin ore: titan_deepslate_ore.
     */
    public static final Block DEEPSLATE_TITAN_ORE = new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).sound(SoundType.DEEPSLATE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "titan_deepslate_ore"))).strength(7.5f, 7f).requiresCorrectToolForDrops());

    /**
     * No tool requirement is set here, so the correct-tool check never blocks its drops, and
     * hardness 0.5 makes it quick to break.
     */
    public static final Block OGER_STATUE = new OgerBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "oger_statue"))).strength(0.5f, 4f).sound(SoundType.WOOL));
    /**
     * Glows at level 13 while lit, through the LIT check in the helper above.
     */
    public static final Block DIAMOND_FURNACE = new DiamondFurnaceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK).sound(SoundType.METAL).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "diamond_furnace"))).strength(3.5f, 9f).requiresCorrectToolForDrops().lightLevel(createLightLevelFromLitBlockState(13)));
    /**
     * Reuses the furnace's LIT property for its glow, so it lights at level 4 only while its state
     * has that property set to true.
     */
    public static final Block ORKUS_ALTAR = new OrkusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERITE_BLOCK).sound(SoundType.METAL).sound(SoundType.NETHERITE_BLOCK).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "orkus_altar"))).strength(5.5f, 12f).requiresCorrectToolForDrops().lightLevel(createLightLevelFromLitBlockState(4)));
    /**
     * Same lit-only light rule as the altar, also at level 4.
     */
    public static final Block TWILIGHT_CRUCIBLE = new TwilightCrucibleBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_BLOCK).sound(SoundType.METAL).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", "twilight_crucible"))).strength(5.5f, 8f).requiresCorrectToolForDrops().lightLevel(createLightLevelFromLitBlockState(4)));
}
