/*
 * Named item tag keys in the fablemod namespace, created once when the class loads and then tested
 * against stacks, as the armor tooltip does with the four material tags. Each constant goes
 * through a private factory that pairs a registry with a namespaced path. A key only names a tag;
 * which items belong to it is decided by tag data, not here.
 */
package dev.fable.fablemod.entries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FableTags {
    // Item tags
    public static final TagKey<Item> CITRIN_FRAGMENT = ofItem("citrin_fragment");
    public static final TagKey<Item> NETHER_INGOT = ofItem("nether_ingot");
    public static final TagKey<Item> TITAN_INGOT = ofItem("titan_ingot");
    public static final TagKey<Item> NIGHTMARE_FUEL = ofItem("nightmare_fuel");

    public static final TagKey<Item> SHIELD_ENCHANTABLE = ofItem("shield_enchantable");
    public static final TagKey<Item> THORNS_APPLICABLE = ofItem("thorns_applicable");
    public static final TagKey<Item> TITAN_CROSSBOW_HELD_PROJECTILES = ofItem("titan_crossbow_held_projectiles");

    public static final TagKey<Item> ORKUS_INGREDIENTS = ofItem("orkus_ingredients");

    public static final TagKey<Item> CITRIN_MATERIAL = ofItem("citrin_material");
    public static final TagKey<Item> NETHER_MATERIAL = ofItem("nether_material");
    public static final TagKey<Item> NIGHTMARE_MATERIAL = ofItem("nightmare_material");
    public static final TagKey<Item> TITAN_MATERIAL = ofItem("titan_material");
    public static final TagKey<Item> NETHERITE_MATERIAL = ofItem("netherite_material");
    public static final TagKey<Item> DIAMOND_MATERIAL = ofItem("diamond_material");

    /**
     * Builds fablemod:<id> in the item registry; two calls with the same id give equal keys, so a
     * repeated id yields the same tag.
     */
    private static TagKey<Item> ofItem(String id) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", id));
    }

    /**
     * Same pattern for block tags, keyed to the block registry.
     */
    private static TagKey<Block> ofBlock(String id) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("fablemod", id));
    }

    /**
     * Same pattern for instrument tags, keyed to the instrument registry.
     */
    private static TagKey<Instrument> ofInstrument(String id) {
        return TagKey.create(Registries.INSTRUMENT, Identifier.fromNamespaceAndPath("fablemod", id));
    }

}
