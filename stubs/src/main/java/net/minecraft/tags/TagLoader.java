// Stand-in for Minecraft's tag loading: reads data/<ns>/tags/<registry path>/<path>.json from the class path with Gson, once per tag. Not the real implementation.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.Identifier;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<Identifier>> LOADED = new ConcurrentHashMap<>();

    /** The ids of the entries in the tag, with nested "#tag" references resolved; empty if no file names the tag. */
    public static Set<Identifier> entries(TagKey<?> tag) {
        Set<Identifier> ids = LOADED.get(tag);
        if (ids == null) {
            ids = Collections.unmodifiableSet(load(tag, new LinkedHashSet<>()));
            // Tags are cached for the whole run here; the game rebuilds them on each data reload.
            LOADED.put(tag, ids);
        }
        return ids;
    }

    public static boolean contains(TagKey<?> tag, Identifier id) {
        return entries(tag).contains(id);
    }

    private static Set<Identifier> load(TagKey<?> tag, Set<TagKey<?>> visiting) {
        Set<Identifier> ids = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            throw new IllegalStateException("Tag refers to itself: " + tag.location());
        }
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().identifier().getPath()
                + "/" + tag.location().getPath() + ".json";
        try {
            Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        ids.clear();
                    }
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // The game checks that each entry exists and drops the tag unless that
                        // entry has "required": false; here entries are taken unchecked and
                        // "required" is ignored.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            TagKey<?> nested = new TagKey<>(tag.registry(), Identifier.parse(entry.substring(1)));
                            ids.addAll(load(nested, visiting));
                        } else {
                            ids.add(Identifier.parse(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read tag file " + file, e);
        }
        visiting.remove(tag);
        return ids;
    }
}
