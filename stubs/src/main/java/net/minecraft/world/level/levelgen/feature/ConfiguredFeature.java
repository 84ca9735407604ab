// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a feature with its settings; the stand-in knows only
// ore features (minecraft:ore). Not the real implementation.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public record ConfiguredFeature(OreConfiguration config) {
}
