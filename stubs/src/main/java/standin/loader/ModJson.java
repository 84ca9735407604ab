// Stand-in loader: one mod's fabric.mod.json as found on the class path (id, version, entrypoints,
// mixin configs). Not Fabric Loader's implementation.
package standin.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record ModJson(String id, String version, Map<String, List<String>> entrypoints, List<String> mixins) {

    /** Every fabric.mod.json on the system class path, in class path order. */
    public static List<ModJson> readAll() {
        List<ModJson> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(parse(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static ModJson parse(JsonObject json) {
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
                entrypoints.put(entry.getKey(), names(entry.getValue(), "value"));
            }
        }
        List<String> mixins = json.has("mixins") ? names(json.get("mixins"), "config") : List.of();
        return new ModJson(json.get("id").getAsString(), json.get("version").getAsString(), entrypoints, mixins);
    }

    /** A list whose entries are strings or objects naming the string under {@code key}. */
    private static List<String> names(JsonElement array, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            // Object entries give only their named string: the "environment" of a mixin config and
            // the "adapter" of an entry point are ignored, which Fabric Loader would honour.
            names.add(element.isJsonObject() ? element.getAsJsonObject().get(key).getAsString() : element.getAsString());
        }
        return names;
    }
}
