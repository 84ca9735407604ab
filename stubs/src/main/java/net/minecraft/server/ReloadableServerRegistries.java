// Stand-in for Minecraft's net.minecraft.server.ReloadableServerRegistries: the server's loot tables, each built on first request. Not the real implementation.
package net.minecraft.server;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.HashMap;
import java.util.Map;

public class ReloadableServerRegistries {
    public static class Holder {
        private final HolderLookup.Provider registries;
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public Holder(HolderLookup.Provider registries) {
            this.registries = registries;
        }

        /**
         * No loot table data ships with the stand-in: a table starts empty, then Fabric's
         * LootTableEvents.MODIFY listeners add their pools, as when the game loads its tables.
         */
        public synchronized LootTable getLootTable(ResourceKey<LootTable> key) {
            LootTable table = this.lootTables.get(key);
            if (table == null) {
                LootTable.Builder builder = LootTable.lootTable();
                LootTableSource source = Identifier.DEFAULT_NAMESPACE.equals(key.identifier().getNamespace())
                        ? LootTableSource.VANILLA : LootTableSource.MOD;
                LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, this.registries);
                table = builder.build();
                this.lootTables.put(key, table);
            }
            return table;
        }
    }
}
