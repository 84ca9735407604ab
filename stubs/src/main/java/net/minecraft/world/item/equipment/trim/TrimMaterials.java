// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.TrimMaterials: fills a server's trim material registry with one
// entry per data/<ns>/trim_material/<path>.json on the class path. Not the real implementation.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrimMaterials {
    private static final Pattern DATA_FILE = Pattern.compile("data/([a-z0-9_.-]+)/trim_material/([a-z0-9_./-]+)\\.json");

    public static void bootstrap(Registry<TrimMaterial> registry) {
        try {
            Enumeration<URL> roots = TrimMaterials.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                for (String name : Enchantments.listFiles(roots.nextElement())) {
                    Matcher matcher = DATA_FILE.matcher(name);
                    if (matcher.matches()) {
                        Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
                        if (registry.getValue(id) == null) {
                            registry.register(ResourceKey.create(Registries.TRIM_MATERIAL, id), new TrimMaterial());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the trim material data files", e);
        }
    }
}
