/*
 * Holds a fixed table of burnable items and their burn times, filled in the constructor, and
 * answers two questions about an item: whether it burns, and which entry gives its burn time.
 * Items tagged as planks or burnable logs need no row of their own, because both lookups accept
 * them and getFuelItem answers with the OAK_LOG row. Every lookup is a linear scan in registration
 * order.
 */
package dev.fable.fablemod.entries.objects;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class FuelItems {

    /**
     * Only register adds to this list, and it keeps duplicates; for an item listed twice,
     * getFuelItem returns the earliest entry.
     */
    private final List<FuelItem> fuelItems = Lists.newArrayList();

    public FuelItems() {
        this.register(new FuelItem(Items.LAVA_BUCKET, 20000));
        this.register(new FuelItem(Blocks.COAL_BLOCK.asItem(), 16000));
        this.register(new FuelItem(Items.BLAZE_ROD, 2400));
        this.register(new FuelItem(Items.COAL, 1600));
        this.register(new FuelItem(Items.CHARCOAL, 1600));
        this.register(new FuelItem(Blocks.BAMBOO_MOSAIC.asItem(), 300));
        this.register(new FuelItem(Blocks.BAMBOO_MOSAIC_STAIRS.asItem(), 300));
        this.register(new FuelItem(Blocks.BAMBOO_MOSAIC_SLAB.asItem(), 150));
        this.register(new FuelItem(Blocks.NOTE_BLOCK.asItem(), 300));
        this.register(new FuelItem(Blocks.BOOKSHELF.asItem(), 300));
        this.register(new FuelItem(Blocks.CHISELED_BOOKSHELF.asItem(), 300));
        this.register(new FuelItem(Blocks.LECTERN.asItem(), 300));
        this.register(new FuelItem(Blocks.JUKEBOX.asItem(), 300));
        this.register(new FuelItem(Blocks.CHEST.asItem(), 300));
        this.register(new FuelItem(Blocks.TRAPPED_CHEST.asItem(), 300));
        this.register(new FuelItem(Blocks.CRAFTING_TABLE.asItem(), 300));
        this.register(new FuelItem(Blocks.DAYLIGHT_DETECTOR.asItem(), 300));
        this.register(new FuelItem(Items.BOW, 300));
        this.register(new FuelItem(Items.FISHING_ROD, 300));
        this.register(new FuelItem(Blocks.LADDER.asItem(), 300));
        this.register(new FuelItem(Items.WOODEN_SHOVEL, 200));
        this.register(new FuelItem(Items.WOODEN_SWORD, 200));
        this.register(new FuelItem(Items.WOODEN_HOE, 200));
        this.register(new FuelItem(Items.WOODEN_AXE, 200));
        this.register(new FuelItem(Items.WOODEN_PICKAXE, 200));
        this.register(new FuelItem(Items.STICK, 100));
        this.register(new FuelItem(Items.BOWL, 100));
        this.register(new FuelItem(Blocks.DRIED_KELP_BLOCK.asItem(), 4001));
        this.register(new FuelItem(Items.CROSSBOW, 300));
        this.register(new FuelItem(Blocks.BAMBOO.asItem(), 50));
        this.register(new FuelItem(Blocks.DEAD_BUSH.asItem(), 100));
        this.register(new FuelItem(Blocks.SCAFFOLDING.asItem(), 50));
        this.register(new FuelItem(Blocks.LOOM.asItem(), 300));
        this.register(new FuelItem(Blocks.BARREL.asItem(), 300));
        this.register(new FuelItem(Blocks.CARTOGRAPHY_TABLE.asItem(), 300));
        this.register(new FuelItem(Blocks.FLETCHING_TABLE.asItem(), 300));
        this.register(new FuelItem(Blocks.SMITHING_TABLE.asItem(), 300));
        this.register(new FuelItem(Blocks.COMPOSTER.asItem(), 300));
        this.register(new FuelItem(Blocks.AZALEA.asItem(), 100));
        this.register(new FuelItem(Blocks.FLOWERING_AZALEA.asItem(), 100));
        this.register(new FuelItem(Blocks.MANGROVE_ROOTS.asItem(), 300));
        // getFuelItem reuses this entry for every planks or burnable-log item, so they all get
        // 300. Without it, isFuelItem would still accept those items while getFuelItem returned
        // null for them.
        this.register(new FuelItem(Blocks.OAK_LOG.asItem(), 300));
    }

    public void register(FuelItem fuelItem) {
        fuelItems.add(fuelItem);
    }

    /**
     * The tag check runs first, so a tagged item maps to the OAK_LOG entry even if it has its own
     * row. Untagged items are matched against the table with equals. Returns null for an item that
     * is neither tagged nor registered, and a null item throws at getDefaultInstance.
     */
    public FuelItem getFuelItem(Item item) {
        if (item.getDefaultInstance().is(ItemTags.PLANKS) || item.getDefaultInstance().is(ItemTags.LOGS_THAT_BURN)) {
            return fuelItems.stream()
                    .filter(fuelItem -> fuelItem.item.equals(Blocks.OAK_LOG.asItem()))
                    .findFirst().orElse(null);
        }

        return fuelItems.stream().filter(fuelItem -> fuelItem.item.equals(item)).findFirst().orElse(null);
    }

    /**
     * Checks the list first, so a registered item never needs default stacks built for the tag
     * tests. Tagged items count as fuel even without a row, which matches getFuelItem's handling
     * of them.
     */
    public boolean isFuelItem(Item item) {
        return fuelItems.stream().anyMatch(e -> e.item.equals(item)) ||
                item.getDefaultInstance().is(ItemTags.LOGS_THAT_BURN) ||
                item.getDefaultInstance().is(ItemTags.PLANKS);
    }

    /**
     * Every entry the constructor adds has a burnTime between 50 and 20000.
     */
    public record FuelItem(Item item, Integer burnTime) { }
}
