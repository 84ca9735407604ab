/*
 * Defines four armor materials, each with an equipment asset key in the fablemod namespace and a
 * repair tag from FableTags. The protection maps must stay above the ArmorMaterial fields, because
 * Java initializes static fields in order and the materials read the maps. All four share the same
 * boots, leggings, chestplate and helmet values and differ in BODY value, durability,
 * enchantability, sound and toughness.
 */
package dev.fable.fablemod.materials;

import dev.fable.fablemod.entries.FableTags;

import java.util.EnumMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class FableArmorMaterials {

    /**
     * Each key resolves to an equipment asset with the same namespace and path, which supplies the
     * worn look.
     */
    public static final ResourceKey<EquipmentAsset> CITRIN_ARMOR_MATERIAL_KEY = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("fablemod", "citrin"));
    public static final ResourceKey<EquipmentAsset> NETHER_ARMOR_MATERIAL_KEY = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("fablemod", "nether"));
    public static final ResourceKey<EquipmentAsset> TITAN_ARMOR_MATERIAL_KEY = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("fablemod", "titan"));
    public static final ResourceKey<EquipmentAsset> NIGHTMARE_ARMOR_MATERIAL_KEY = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("fablemod", "nightmare"));

    /**
     * Util.make fills the EnumMap in place and returns it; BODY is the only entry that changes
     * across the four maps (8, 10, 15, 22).
     */
    private static final EnumMap<ArmorType, Integer> CITRIN_ARMOR_PROTECTION = Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 3);
        map.put(ArmorType.LEGGINGS, 6);
        map.put(ArmorType.CHESTPLATE, 8);
        map.put(ArmorType.HELMET, 3);
        map.put(ArmorType.BODY, 8);
    });

    private static final EnumMap<ArmorType, Integer> NETHER_ARMOR_PROTECTION = Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 3);
        map.put(ArmorType.LEGGINGS, 6);
        map.put(ArmorType.CHESTPLATE, 8);
        map.put(ArmorType.HELMET, 3);
        map.put(ArmorType.BODY, 10);
    });

    private static final EnumMap<ArmorType, Integer> TITAN_ARMOR_PROTECTION = Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 3);
        map.put(ArmorType.LEGGINGS, 6);
        map.put(ArmorType.CHESTPLATE, 8);
        map.put(ArmorType.HELMET, 3);
        map.put(ArmorType.BODY, 15);
    });

    private static final EnumMap<ArmorType, Integer> NIGHTMARE_ARMOR_PROTECTION = Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 3);
        map.put(ArmorType.LEGGINGS, 6);
        map.put(ArmorType.CHESTPLATE, 8);
        map.put(ArmorType.HELMET, 3);
        map.put(ArmorType.BODY, 22);
    });

    /**
     * Arguments in order: durability, which the game scales per armor type, defense map,
     * enchantability, equip sound, toughness, knockback resistance, repair tag and asset key;
     * knockback resistance is 0 for every material.
     */
    public static final ArmorMaterial CITRIN = new ArmorMaterial(360, CITRIN_ARMOR_PROTECTION, 9, SoundEvents.ARMOR_EQUIP_IRON, 0.5F, 0.0F, FableTags.CITRIN_FRAGMENT, CITRIN_ARMOR_MATERIAL_KEY);
    public static final ArmorMaterial NETHER = new ArmorMaterial(480, NETHER_ARMOR_PROTECTION, 10, SoundEvents.ARMOR_EQUIP_IRON, 1.5F, 0.0F, FableTags.NETHER_INGOT, NETHER_ARMOR_MATERIAL_KEY);
    public static final ArmorMaterial TITAN = new ArmorMaterial(999999999, TITAN_ARMOR_PROTECTION, 22, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.0F, 0.0F, FableTags.TITAN_INGOT, TITAN_ARMOR_MATERIAL_KEY);
    /**
     * AMETHYST_CLUSTER_PLACE is a plain SoundEvent rather than a Holder like the equip sounds
     * above, so Holder.direct wraps it to fit the constructor.
     */
    public static final ArmorMaterial NIGHTMARE = new ArmorMaterial(960, NIGHTMARE_ARMOR_PROTECTION, 12, Holder.direct(SoundEvents.AMETHYST_CLUSTER_PLACE), 2.5F, 0.0F, FableTags.NIGHTMARE_FUEL, NIGHTMARE_ARMOR_MATERIAL_KEY);
}
