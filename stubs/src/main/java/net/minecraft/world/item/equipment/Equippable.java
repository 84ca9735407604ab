// Stand-in for Minecraft's net.minecraft.world.item.equipment.Equippable: the slot an item is worn in, its look, and whether using it
// may swap it into that slot (kept; the swap itself is not modelled). Not the real implementation.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

import java.util.Optional;

/**
 * Vanilla's also holds the equip sound, camera overlay, allowed entities and more.
 */
public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId, boolean swappable) {
}
