// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext: a biome as biome selectors see it (in which dimensions it generates). Not the real implementation.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Fabric's context also exposes the biome's key and entry.
 */
public interface BiomeSelectionContext {
    boolean canGenerateIn(ResourceKey<Level> dimension);
}
