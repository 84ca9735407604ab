// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.TrimMaterials: fills a server's trim material registry with one
// entry per data/<ns>/trim_material/<path>.json on the class path. Not the real implementation.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

public class TrimMaterials {
    public static void bootstrap(Registry<TrimMaterial> registry) {
        // Vanilla registers a fixed list; here data files supply ids, skipping registered ones.
        for (Identifier id : Enchantments.dataFiles("trim_material").keySet()) {
            if (registry.getValue(id) == null) {
                registry.register(ResourceKey.create(Registries.TRIM_MATERIAL, id), new TrimMaterial());
            }
        }
    }
}
