// Stand-in for Minecraft's net.minecraft.server.ReloadableServerRegistries: the server's loot tables, each built on first request. Not the real implementation.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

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
         * A table starts from its data file, data/<ns>/loot_table/<path>.json on the class path, or empty where none ships
         * (the stand-in ships no vanilla loot); then Fabric's LootTableEvents.MODIFY listeners add their pools, as when the
         * game loads its tables.
         */
        public synchronized LootTable getLootTable(ResourceKey<LootTable> key) {
            LootTable table = this.lootTables.get(key);
            if (table == null) {
                LootTable.Builder builder = read(key);
                // This stub picks the source by namespace, so a mod's table under "minecraft"
                // counts as VANILLA and a data pack's as MOD; Fabric picks it by the pack the file
                // came from.
                LootTableSource source = Identifier.DEFAULT_NAMESPACE.equals(key.identifier().getNamespace())
                        ? LootTableSource.VANILLA : LootTableSource.MOD;
                LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, this.registries);
                table = builder.build();
                this.lootTables.put(key, table);
            }
            return table;
        }

        /**
         * The file's pools: each one's whole-number "rolls" and its minecraft:item entries with their "weight". Conditions
         * are not read: the stand-in has no explosions, and minecraft:survives_explosion passes where nothing explodes.
         */
        private static LootTable.Builder read(ResourceKey<LootTable> key) {
            LootTable.Builder builder = LootTable.lootTable();
            String name = "data/" + key.identifier().getNamespace() + "/loot_table/" + key.identifier().getPath() + ".json";
            JsonObject json = Enchantments.readJson(name);
            if (json == null) {
                return builder;
            }
            JsonArray pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
            for (JsonElement poolElement : pools) {
                JsonObject pool = poolElement.getAsJsonObject();
                // Only a plain number is read for rolls in this stub; the game also accepts number
                // providers such as uniform ranges.
                LootPool.Builder poolBuilder = LootPool.lootPool().setRolls(pool.get("rolls").getAsInt());
                for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    // The game also reads tag, loot_table, alternatives and other entry types,
                    // where this stub throws.
                    if (!entry.get("type").getAsString().equals("minecraft:item")) {
                        throw new IllegalStateException(name + ": the stand-in reads only minecraft:item entries, not " + entry.get("type"));
                    }
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString()));
                    if (item == null) {
                        throw new IllegalStateException(name + " names an item that is not registered: " + entry.get("name"));
                    }
                    // Entry functions such as set_count are not read in this stub, so each pick
                    // drops one item, unlike the game.
                    poolBuilder.add(LootItem.lootTableItem(item).setWeight(entry.has("weight") ? entry.get("weight").getAsInt() : 1).build());
                }
                builder.withPool(poolBuilder);
            }
            return builder;
        }
    }
}
