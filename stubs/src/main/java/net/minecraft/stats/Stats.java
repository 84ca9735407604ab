// Stand-in for Minecraft's net.minecraft.stats.Stats: the stat types the mod awards. Not the real implementation.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    /**
     * Unlike the game's, this stub is not registered in any registry.
     */
    public static final StatType<Item> ITEM_USED = new StatType<>();
}
