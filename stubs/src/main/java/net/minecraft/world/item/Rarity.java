// Stand-in for Minecraft's net.minecraft.world.item.Rarity: how rare an item is (COMMON is the default of every item). Not the real implementation.
package net.minecraft.world.item;

/**
 * Lacks UNCOMMON and EPIC.
 */
public enum Rarity {
    COMMON,
    RARE
}
