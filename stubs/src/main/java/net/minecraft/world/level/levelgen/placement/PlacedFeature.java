// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature: a data-defined feature placement, only named here by its ResourceKey. Not the real implementation.
package net.minecraft.world.level.levelgen.placement;

public record PlacedFeature() {
}
