// Stand-in for Minecraft's net.minecraft.world.item.equipment.EquipmentAsset: the model/texture set worn armor shows (only its key is used). Not the real implementation.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
