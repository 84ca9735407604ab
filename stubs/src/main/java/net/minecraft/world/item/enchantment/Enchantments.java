// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the keys of the vanilla enchantments the mod names; fills a server's enchantment
// registry with these plus every data/<ns>/enchantment/<path>.json on the class path (its "max_level", default 1). Not the real implementation.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> THORNS = key("thorns");
    public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge");
    public static final ResourceKey<Enchantment> FLAME = key("flame");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");
    public static final ResourceKey<Enchantment> IMPALING = key("impaling");
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");
    public static final ResourceKey<Enchantment> PIERCING = key("piercing");
    public static final ResourceKey<Enchantment> MULTISHOT = key("multishot");

    private static final Pattern DATA_FILE = Pattern.compile("data/([a-z0-9_.-]+)/enchantment/([a-z0-9_./-]+)\\.json");

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
    }

    /** Registers the vanilla enchantments above and the enchantments the data files on the class path define. */
    public static void bootstrap(Registry<Enchantment> registry) {
        registry.register(PROTECTION, new Enchantment(4));
        registry.register(THORNS, new Enchantment(3));
        registry.register(BINDING_CURSE, new Enchantment(1));
        registry.register(SHARPNESS, new Enchantment(5));
        registry.register(SWEEPING_EDGE, new Enchantment(3));
        registry.register(FLAME, new Enchantment(1));
        registry.register(INFINITY, new Enchantment(1));
        registry.register(IMPALING, new Enchantment(5));
        registry.register(VANISHING_CURSE, new Enchantment(1));
        registry.register(PIERCING, new Enchantment(4));
        registry.register(MULTISHOT, new Enchantment(1));
        try {
            Enumeration<URL> roots = Enchantments.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                for (String name : listFiles(root)) {
                    Matcher matcher = DATA_FILE.matcher(name);
                    if (matcher.matches()) {
                        Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
                        if (registry.getValue(id) == null) {
                            registry.register(ResourceKey.create(Registries.ENCHANTMENT, id), read(name));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the enchantment data files", e);
        }
    }

    /** The resource names ("data/...") under a "data" folder or jar entry (TrimMaterials reads them too). */
    public static List<String> listFiles(URL root) throws IOException {
        if (root.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) root.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                return jar.stream().map(JarEntry::getName).filter(name -> name.startsWith("data/")).toList();
            }
        }
        try {
            Path base = Path.of(root.toURI());
            try (Stream<Path> files = Files.walk(base)) {
                return files.filter(Files::isRegularFile)
                        .map(file -> "data/" + base.relativize(file).toString().replace('\\', '/'))
                        .toList();
            }
        } catch (URISyntaxException e) {
            throw new IOException("Bad resource URL " + root, e);
        }
    }

    private static Enchantment read(String name) throws IOException {
        try (InputStream in = Enchantments.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Missing resource " + name);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                return new Enchantment(json.has("max_level") ? json.get("max_level").getAsInt() : 1);
            }
        }
    }
}
