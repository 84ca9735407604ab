// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: a list of pools; rolling it gives the dropped stacks. Not the real implementation.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) {
        this.pools = List.copyOf(pools);
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public List<LootPool> getPools() {
        return this.pools;
    }

    /** Rolls every pool with the level's random source; each drop goes to output. */
    public void getRandomItems(ServerLevel level, Consumer<ItemStack> output) {
        for (LootPool pool : this.pools) {
            // Drops go straight to output here; Minecraft's table rolls through a loot context
            // built from loot parameters and applies its own functions to each drop.
            pool.addRandomItems(output, level.getRandom());
        }
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            this.pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(this.pools);
        }
    }
}
