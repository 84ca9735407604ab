// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer: one entry of a loot pool, with its weight. Not the real implementation.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;

import java.util.function.Consumer;

public abstract class LootPoolEntryContainer {
    /**
     * Every entry has a weight here; in Minecraft only singleton entries carry one.
     */
    private final int weight;

    protected LootPoolEntryContainer(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return this.weight;
    }

    /** Puts what this entry drops into output. */
    public abstract void createItemStack(Consumer<ItemStack> output);
}
