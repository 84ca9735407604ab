// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeModifications: records the placed features added to the biomes a selector picks. Not the real implementation.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeModifications {
    private static final List<FeatureAddition> ADDITIONS = new ArrayList<>();

    /**
     * Only recorded here; Fabric applies it to matching biomes when they load.
     */
    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
        ADDITIONS.add(new FeatureAddition(selector, step, placedFeatureKey));
    }

    /**
     * The placed features added to the given biome in the given step, in the order they were added.
     */
    public static List<ResourceKey<PlacedFeature>> getAddedFeatures(BiomeSelectionContext biome, GenerationStep.Decoration step) {
        List<ResourceKey<PlacedFeature>> features = new ArrayList<>();
        for (FeatureAddition addition : ADDITIONS) {
            if (addition.step() == step && addition.selector().test(biome)) {
                features.add(addition.placedFeatureKey());
            }
        }
        return features;
    }

    private record FeatureAddition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
    }
}
