// Stand-in for Minecraft's net.minecraft.world.item.equipment.ArmorMaterial: an armor tier: durability unit, defense per piece,
// enchantability, equip sound, toughness, knockback resistance, repair items and look. Not the real implementation.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import java.util.Map;

public record ArmorMaterial(int durability, Map<ArmorType, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
        float toughness, float knockbackResistance, TagKey<Item> repairIngredient, ResourceKey<EquipmentAsset> assetId) {
}
