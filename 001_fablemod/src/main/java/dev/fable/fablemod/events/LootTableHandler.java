/*
 * Adds an extra pool to the wither skeleton's default loot table whenever loot tables are built.
 * The pool has one WITHER_BONE entry; every other table passes through unchanged.
 */
package dev.fable.fablemod.events;

import dev.fable.fablemod.entries.FableItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class LootTableHandler implements LootTableEvents.Modify {
    /**
     * Unwraps the Optional when the class loads, so the id is fixed before any table is modified.
     */
    private static final ResourceKey<LootTable> WITHER_SKELETON_LOOT_TABLE_ID = EntityType.WITHER_SKELETON.getDefaultLootTable().get();

    @Override
    public void modifyLootTable(ResourceKey<LootTable> resourceKey, LootTable.Builder builder, LootTableSource lootTableSource, HolderLookup.Provider provider) {
        if(WITHER_SKELETON_LOOT_TABLE_ID.equals(resourceKey)) {
            // Adds a new pool rather than changing existing ones. Its roll count is left at the
            // builder default of one and its only entry has no conditions, so each roll of the
            // table adds one wither bone on top of the normal drops.
            builder.withPool(LootPool.lootPool()
                    .add(LootItem.lootTableItem(FableItems.WITHER_BONE).setWeight(1).build()));
        }
    }
}
