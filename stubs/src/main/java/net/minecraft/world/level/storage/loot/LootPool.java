// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool: entries rolled a number of times, each roll picking one entry by weight. Not the real implementation.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final int rolls;

    private LootPool(List<LootPoolEntryContainer> entries, int rolls) {
        this.entries = List.copyOf(entries);
        this.rolls = rolls;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        // Weights count as set here; Minecraft's pool first checks its conditions, adds each
        // entry's quality times the luck to its weight, and adds bonus rolls scaled by luck.
        int totalWeight = 0;
        for (LootPoolEntryContainer entry : this.entries) {
            totalWeight += entry.getWeight();
        }
        if (totalWeight <= 0) {
            return;
        }
        for (int roll = 0; roll < this.rolls; roll++) {
            int pick = random.nextInt(totalWeight);
            for (LootPoolEntryContainer entry : this.entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    entry.createItemStack(output);
                    break;
                }
            }
        }
    }

    /** A new pool rolls once. */
    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private int rolls = 1;

        /** A whole number of rolls: the stand-in has no number providers. */
        public Builder setRolls(int rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer entry) {
            this.entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(this.entries, this.rolls);
        }
    }
}
