// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeSelectors: predicates picking biomes by the dimension they generate in. Not the real implementation.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.world.level.Level;

public class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(Level.OVERWORLD);
    }

    public static Predicate<BiomeSelectionContext> foundInTheNether() {
        return context -> context.canGenerateIn(Level.NETHER);
    }
}
