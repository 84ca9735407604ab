/*
 * Maps armor items to the armor material they are made of, covering vanilla sets and the mod's own
 * sets. The table is a static HashMap that the static initializer fills once when the class
 * initializes; after that it is only read by item lookup. Callers get null for any item without an
 * entry, so they must null-check the result.
 */
package dev.fable.fablemod.util;

import com.google.common.collect.Maps;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.materials.FableArmorMaterials;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;

public class MaterialHelper
{
    /**
     * Keyed by item, not by stack, so every stack of the same item gets the same material. Nothing
     * in this class writes to the map after the static initializer.
     */
    private static final Map<Item, ArmorMaterial> ARMOR_MATERIALS = Maps.newHashMap();

    public static ArmorMaterial getArmorMaterial(ItemStack stack)
    {
        // Empty stacks, non-armor items and any armor item not listed below all return null.
        return ARMOR_MATERIALS.getOrDefault(stack.getItem(), null);

    }

    /**
     * Runs once when the class initializes, before any call to getArmorMaterial can read the map.
     * Each vanilla set maps all four of its pieces to the same material.
     */
    static
    {
        ARMOR_MATERIALS.put(Items.LEATHER_HELMET, ArmorMaterials.LEATHER);
        ARMOR_MATERIALS.put(Items.LEATHER_CHESTPLATE, ArmorMaterials.LEATHER);
        ARMOR_MATERIALS.put(Items.LEATHER_LEGGINGS, ArmorMaterials.LEATHER);
        ARMOR_MATERIALS.put(Items.LEATHER_BOOTS, ArmorMaterials.LEATHER);
        ARMOR_MATERIALS.put(Items.GOLDEN_HELMET, ArmorMaterials.GOLD);
        ARMOR_MATERIALS.put(Items.GOLDEN_CHESTPLATE, ArmorMaterials.GOLD);
        ARMOR_MATERIALS.put(Items.GOLDEN_LEGGINGS, ArmorMaterials.GOLD);
        ARMOR_MATERIALS.put(Items.GOLDEN_BOOTS, ArmorMaterials.GOLD);
        ARMOR_MATERIALS.put(Items.CHAINMAIL_HELMET, ArmorMaterials.CHAINMAIL);
        ARMOR_MATERIALS.put(Items.CHAINMAIL_CHESTPLATE, ArmorMaterials.CHAINMAIL);
        ARMOR_MATERIALS.put(Items.CHAINMAIL_LEGGINGS, ArmorMaterials.CHAINMAIL);
        ARMOR_MATERIALS.put(Items.CHAINMAIL_BOOTS, ArmorMaterials.CHAINMAIL);
        ARMOR_MATERIALS.put(Items.IRON_HELMET, ArmorMaterials.IRON);
        ARMOR_MATERIALS.put(Items.IRON_CHESTPLATE, ArmorMaterials.IRON);
        ARMOR_MATERIALS.put(Items.IRON_LEGGINGS, ArmorMaterials.IRON);
        ARMOR_MATERIALS.put(Items.IRON_BOOTS, ArmorMaterials.IRON);
        ARMOR_MATERIALS.put(Items.DIAMOND_HELMET, ArmorMaterials.DIAMOND);
        ARMOR_MATERIALS.put(Items.DIAMOND_CHESTPLATE, ArmorMaterials.DIAMOND);
        ARMOR_MATERIALS.put(Items.DIAMOND_LEGGINGS, ArmorMaterials.DIAMOND);
        ARMOR_MATERIALS.put(Items.DIAMOND_BOOTS, ArmorMaterials.DIAMOND);
        ARMOR_MATERIALS.put(Items.NETHERITE_HELMET, ArmorMaterials.NETHERITE);
        ARMOR_MATERIALS.put(Items.NETHERITE_CHESTPLATE, ArmorMaterials.NETHERITE);
        ARMOR_MATERIALS.put(Items.NETHERITE_LEGGINGS, ArmorMaterials.NETHERITE);
        ARMOR_MATERIALS.put(Items.NETHERITE_BOOTS, ArmorMaterials.NETHERITE);
        // The turtle scute material has this single entry, the helmet.
        ARMOR_MATERIALS.put(Items.TURTLE_HELMET, ArmorMaterials.TURTLE_SCUTE);

        // The mod's sets follow the same four-piece pattern. These item constants are read at the
        // moment this class initializes, so each entry holds whatever the constant refers to at
        // that time. A new armor set needs its pieces added here, or lookups for it return null.
        ARMOR_MATERIALS.put(FableItems.CITRIN_HELMET, FableArmorMaterials.CITRIN);
        ARMOR_MATERIALS.put(FableItems.CITRIN_CHESTPLATE, FableArmorMaterials.CITRIN);
        ARMOR_MATERIALS.put(FableItems.CITRIN_LEGGINGS, FableArmorMaterials.CITRIN);
        ARMOR_MATERIALS.put(FableItems.CITRIN_BOOTS, FableArmorMaterials.CITRIN);
        ARMOR_MATERIALS.put(FableItems.NETHER_HELMET, FableArmorMaterials.NETHER);
        ARMOR_MATERIALS.put(FableItems.NETHER_CHESTPLATE, FableArmorMaterials.NETHER);
        ARMOR_MATERIALS.put(FableItems.NETHER_LEGGINGS, FableArmorMaterials.NETHER);
        ARMOR_MATERIALS.put(FableItems.NETHER_BOOTS, FableArmorMaterials.NETHER);
        ARMOR_MATERIALS.put(FableItems.TITAN_HELMET, FableArmorMaterials.TITAN);
        ARMOR_MATERIALS.put(FableItems.TITAN_CHESTPLATE, FableArmorMaterials.TITAN);
        ARMOR_MATERIALS.put(FableItems.TITAN_LEGGINGS, FableArmorMaterials.TITAN);
        ARMOR_MATERIALS.put(FableItems.TITAN_BOOTS, FableArmorMaterials.TITAN);
        ARMOR_MATERIALS.put(FableItems.NIGHTMARE_HELMET, FableArmorMaterials.NIGHTMARE);
        ARMOR_MATERIALS.put(FableItems.NIGHTMARE_CHESTPLATE, FableArmorMaterials.NIGHTMARE);
        ARMOR_MATERIALS.put(FableItems.NIGHTMARE_LEGGINGS, FableArmorMaterials.NIGHTMARE);
        ARMOR_MATERIALS.put(FableItems.NIGHTMARE_BOOTS, FableArmorMaterials.NIGHTMARE);
    }
}
