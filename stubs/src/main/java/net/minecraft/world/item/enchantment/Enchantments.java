// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the keys of the vanilla enchantments the mod names; fills a server's enchantment
// registry with these plus every data/<ns>/enchantment/<path>.json on the class path (its "max_level", default 1); lists and reads the data files of the other data-driven stand-ins too. Not the real implementation.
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
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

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
        for (Map.Entry<Identifier, String> file : dataFiles("enchantment").entrySet()) {
            // A data file whose id is already registered is skipped, so the built-in entries above
            // win, whereas in vanilla a data pack file replaces the enchantment of the same id.
            if (registry.getValue(file.getKey()) == null) {
                JsonObject json = readJson(file.getValue());
                // A missing max_level gives 1 here; vanilla requires the field and fails to load
                // the file.
                registry.register(ResourceKey.create(Registries.ENCHANTMENT, file.getKey()), new Enchantment(json.has("max_level") ? json.get("max_level").getAsInt() : 1));
            }
        }
    }

    /** Each data/<ns>/<folder>/<path>.json on the class path by its id, with its resource name (the first one found). */
    public static Map<Identifier, String> dataFiles(String folder) {
        Pattern dataFile = Pattern.compile("data/([a-z0-9_.-]+)/" + folder + "/([a-z0-9_./-]+)\\.json");
        Map<Identifier, String> files = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = Enchantments.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                for (String name : listFiles(roots.nextElement())) {
                    Matcher matcher = dataFile.matcher(name);
                    if (matcher.matches()) {
                        files.putIfAbsent(Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2)), name);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the " + folder + " data files", e);
        }
        return files;
    }

    /** The JSON object of a resource on the class path, or null where there is none. */
    @Nullable
    public static JsonObject readJson(String name) {
        try (InputStream in = Enchantments.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + name, e);
        }
    }

    /** The resource names ("data/...") under a "data" folder or jar entry. */
    private static List<String> listFiles(URL root) throws IOException {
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
}
