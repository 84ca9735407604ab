/*
 * Creates registry keys for four trim materials; each public constant is built through of, which
 * places the name under the TRIM_MATERIAL registry.
 */
package dev.fable.fablemod.materials;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

public class FableTrimMaterials {
    public static final ResourceKey<TrimMaterial> TITAN = of("titan");
    public static final ResourceKey<TrimMaterial> CITRIN = of("citrin");
    public static final ResourceKey<TrimMaterial> NETHER = of("nether");
    public static final ResourceKey<TrimMaterial> NIGHTMARE = of("nightmare");

    /**
     * of("titan") yields the key fablemod:titan in that registry.
     */
    private static ResourceKey<TrimMaterial> of(String trimMaterialName) {
        return ResourceKey.create(Registries.TRIM_MATERIAL, Identifier.fromNamespaceAndPath("fablemod", trimMaterialName));
    }
}
