// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Repairable: what repairs an item in an anvil (an item tag or one item). Not the real implementation.
package net.minecraft.world.item.enchantment;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * Vanilla's holds one HolderSet of items, not a tag or an item.
 */
public record Repairable(@Nullable TagKey<Item> tag, @Nullable Item item) {
    public static Repairable of(TagKey<Item> tag) {
        return new Repairable(tag, null);
    }

    public static Repairable of(Item item) {
        return new Repairable(null, item);
    }
}
