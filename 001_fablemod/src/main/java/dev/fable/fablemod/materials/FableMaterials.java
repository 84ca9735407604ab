/*
 * Holds the four tool materials, with the same repair tags as the armor materials; arguments are
 * blocks the tool can't mine for drops, durability, mining speed, attack damage bonus,
 * enchantability and repair tag.
 */
package dev.fable.fablemod.materials;

import dev.fable.fablemod.entries.FableTags;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ToolMaterial;

public class FableMaterials {

    public static final ToolMaterial CITRIN = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL, 375, 6.0F, 2.5F, 14, FableTags.CITRIN_FRAGMENT);
    public static final ToolMaterial NETHER = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL, 500, 6.5F, 2.5F, 14, FableTags.NETHER_INGOT);
    public static final ToolMaterial TITAN = new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 999999999, 8.0F, 4.0F, 22, FableTags.TITAN_INGOT);
    public static final ToolMaterial NIGHTMARE = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 4064, 9.0F, 4.0F, 16, FableTags.NIGHTMARE_FUEL);

}
