// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature: a data-defined feature placement; it holds the configured
// feature it places (its placement modifiers are not kept: the stand-in generates no chunks). Not the real implementation.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature> feature) {
}
