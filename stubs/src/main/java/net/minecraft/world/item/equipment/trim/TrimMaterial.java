// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.TrimMaterial: an armor trim material (data-driven; named by its key). Not the real implementation.
package net.minecraft.world.item.equipment.trim;

/**
 * Empty here; vanilla's holds its description and assets.
 */
public record TrimMaterial() {
}
