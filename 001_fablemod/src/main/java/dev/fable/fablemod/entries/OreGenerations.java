/*
 * Hooks the mod's ore placements into world generation through the Fabric biome modification API.
 * Each constant is only a key naming a placed feature under the fablemod namespace. generate()
 * attaches those keys to biome selectors in the underground ore step: six go to every Overworld
 * biome and one, nether_ore, to every Nether biome. The shape, size, height range and rarity of
 * each vein therefore live in the feature data those keys resolve to, not in this class.
 */
package dev.fable.fablemod.entries;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class OreGenerations {

    /**
     * Key naming the placed feature fablemod:nether_ore; a feature with this id has to be present
     * in the loaded data for the key to resolve.
     */
    public static final ResourceKey<PlacedFeature> NETHER_ORE_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE, Identifier
            .fromNamespaceAndPath("fablemod", "nether_ore"));

    public static final ResourceKey<PlacedFeature> ORE_CITRIN_MIDDLE_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_citrin_middle"));

    public static final ResourceKey<PlacedFeature> ORE_CITRIN_SMALL_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_citrin_small"));

    public static final ResourceKey<PlacedFeature> ORE_TITAN_BURIED_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_titan_buried"));

    public static final ResourceKey<PlacedFeature> ORE_TITAN_LARGE_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_titan_large"));

    public static final ResourceKey<PlacedFeature> ORE_TITAN_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_titan"));

    public static final ResourceKey<PlacedFeature> ORE_DIAMOND_BOOST_PLACED_KEY = ResourceKey.create(Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("fablemod", "ore_diamond_boost"));

    /**
     * Needs to be called during mod initialization, before a world is loaded, because Fabric
     * applies these biome modifications when the server prepares its registries; chunks that were
     * already generated are not changed by it.
     */
    public static void generate() {
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_CITRIN_MIDDLE_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_CITRIN_SMALL_PLACED_KEY);

        // The only call using the Nether selector, so this call places nether_ore in Nether biomes
        // only.
        BiomeModifications.addFeature(BiomeSelectors.foundInTheNether(), GenerationStep.Decoration.UNDERGROUND_ORES, NETHER_ORE_PLACED_KEY);

        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_TITAN_BURIED_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_TITAN_LARGE_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_TITAN_PLACED_KEY);

        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ORE_DIAMOND_BOOST_PLACED_KEY);

    }

}
