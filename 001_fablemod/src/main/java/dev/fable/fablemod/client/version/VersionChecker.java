/*
 * In the background, this code fetches this project's release list from the Modrinth versions
 * endpoint and keeps the entries built for Fabric and the running game version. It picks the
 * highest version number among them, and if that is newer than the installed version, it opens
 * OutdatedVersionScreen on the client thread. checkForUpdates drives a chain of futures through
 * these steps in order. The opened flag stops a second run unless the flag is reset through its
 * setter, and the screen's close button also sets it. A failure anywhere in the chain, including a
 * non-200 reply, is only printed.
 */
package dev.fable.fablemod.client.version;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.fable.fablemod.FableMod;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;

public class VersionChecker {
    private static final String MOD_ID = "fable-mod";
    private static final String MODRINTH_API = "https://api.modrinth.com/v2/project/" + MOD_ID + "/version";
    private final HttpClient httpClient = HttpClient.newHttpClient();

    @Setter
    @Getter
    private boolean opened = false;

    public void checkForUpdates() {
        // The flag is set before the request starts, so a check that has failed or is still
        // running also blocks a repeat call.
        if (opened) return;
        opened = true;
        fetchVersionsAsync()
                .thenApply(this::filterFabricVersions)
                .thenApply(this::getLatestVersion)
                .thenAccept(this::notifyIfOutdated)
                .exceptionally(ex -> {
                    ex.printStackTrace();
                    return null;
                });
    }

    private CompletableFuture<JsonArray> fetchVersionsAsync() {
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(System.getProperty("fablemod.versionApi", MODRINTH_API)))
                .GET()
                .build();

        return httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8))
                .thenApply(response -> {
                    // Throwing inside thenApply completes the future exceptionally, which skips
                    // the later stages and reaches the exceptionally handler in checkForUpdates.
                    if (response.statusCode() != 200) {
                        throw new RuntimeException("Failed to fetch versions, status: " + response.statusCode());
                    }
                    // The body must be a JSON array at the top level, holding one object per
                    // release.
                    return JsonParser.parseString(response.body()).getAsJsonArray();
                });
    }

    private JsonArray filterFabricVersions(JsonArray versions) {
        // Each entry's game_versions are matched against this name by exact string equality.
        final String mcVersion = SharedConstants.getCurrentVersion().name();

        JsonArray fabricVersions = new JsonArray();
        for (JsonElement elem : versions) {
            JsonObject obj = elem.getAsJsonObject();
            JsonArray loaders = obj.getAsJsonArray("loaders");
            JsonArray gameVersions = obj.getAsJsonArray("game_versions");

            // An entry that lacks loaders or game_versions gets null from getAsJsonArray and is
            // dropped. Loader names match without regard to case.
            boolean isFabric = loaders != null && loadersAsStream(loaders).anyMatch(loader -> loader.equalsIgnoreCase("fabric"));
            boolean isSameMcVersion = gameVersions != null && StreamSupport.stream(gameVersions.spliterator(), false)
                    .map(JsonElement::getAsString)
                    .anyMatch(v -> v.equals(mcVersion));

            if (isFabric && isSameMcVersion) {
                fabricVersions.add(obj);
            }
        }
        return fabricVersions;
    }

    private Stream<String> loadersAsStream(JsonArray loaders) {
        return StreamSupport.stream(loaders.spliterator(), false)
                .map(JsonElement::getAsString);
    }

    private String getLatestVersion(JsonArray versions) {
        return StreamSupport.stream(versions.spliterator(), false)
                .map(JsonElement::getAsJsonObject)
                .map(obj -> obj.get("version_number").getAsString())
                .max(this::versionCompare)
                .orElse(null);
    }

    private void notifyIfOutdated(String latestVersion) {
        if (latestVersion != null && versionCompare(latestVersion, FableMod.getCurrentVersion()) > 0) {
            // This stage runs on an HTTP client thread, so the screen change is handed to the
            // client's executor.
            Minecraft.getInstance().execute(() -> Minecraft.getInstance().setScreen(new OutdatedVersionScreen(latestVersion, FableMod.getCurrentVersion())));
        }
    }

    /**
     * Dot-separated numeric parts are compared from left to right after any -mc suffix is cut off,
     * and the shorter list is padded with zeros. For example, 1.2.10-mc1.21 against 1.2.9 compares
     * 1,2,10 with 1,2,9 and returns a positive value, while 1.2 against 1.2.0 returns 0.
     */
    private int versionCompare(String v1, String v2) {
        String[] parts1 = stripMcSuffix(v1).split("\\.");
        String[] parts2 = stripMcSuffix(v2).split("\\.");

        int len = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < len; i++) {
            int p1 = (i < parts1.length) ? parseInt(parts1[i]) : 0;
            int p2 = (i < parts2.length) ? parseInt(parts2[i]) : 0;
            if (p1 != p2) return Integer.compare(p1, p2);
        }
        return 0;
    }

    private int versionToComparable(String version) {
        String[] parts = stripMcSuffix(version).split("\\.");
        int value = 0;
        for (String part : parts) {
            value = value * 100 + parseInt(part);
        }
        return value;
    }

    private String stripMcSuffix(String version) {
        int idx = version.indexOf("-mc");
        return idx == -1 ? version : version.substring(0, idx);
    }

    /**
     * A part that is not a number counts as 0, so 1.2.0-beta and 1.2.0 compare as equal.
     */
    private int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }



}
