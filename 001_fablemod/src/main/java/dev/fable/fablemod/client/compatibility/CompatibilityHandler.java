/*
 * When the mod with id sodium-extra is loaded, this code rewrites that mod's options file in the
 * config directory so its render_settings section holds a fixed set of values. The single static
 * method reads the JSON, builds a new render_settings object, swaps it in and writes the whole
 * document back pretty-printed. Nothing changes if the mod is absent or the file does not exist.
 */
package dev.fable.fablemod.client.compatibility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class CompatibilityHandler {

    public static void handleCompatibilityIssues() {
        if (FabricLoader.getInstance().isModLoaded("sodium-extra")) {

            System.out.println("[Fable] Sodium-Extra was detected from Fable-Mod: Adjusting Render Settings...");

            Path configPath = FabricLoader.getInstance()
                    .getConfigDir()
                    .resolve("sodium-extra-options.json");

            // Only an existing file is edited; the method never creates one.
            if (Files.exists(configPath)) {
                System.out.println("[Fable] Sodium-Extra options were found");

                try {
                    String json = Files.readString(configPath);
                    // This throws if the file's top level is not a JSON object, and the catch
                    // below then logs the error and leaves the file as it was.
                    JsonObject root = JsonParser.parseString(json).getAsJsonObject();

                    // neues render_settings-Objekt erstellen
                    JsonObject renderSettings = new JsonObject();

                    // Werte setzen
                    renderSettings.addProperty("global_fog", true);
                    // fog_type_config becomes an empty object, which drops any entries it held
                    // before.
                    renderSettings.add("fog_type_config", new JsonObject());
                    renderSettings.addProperty("light_updates", true);
                    renderSettings.addProperty("item_frame", true);
                    renderSettings.addProperty("armor_stand", true);
                    renderSettings.addProperty("painting", true);
                    renderSettings.addProperty("piston", true);
                    renderSettings.addProperty("beacon_beam", true);
                    // Every flag in the new object is true except this one.
                    renderSettings.addProperty("limit_beacon_beam_height", false);
                    renderSettings.addProperty("enchanting_table_book", true);
                    renderSettings.addProperty("item_frame_name_tag", true);
                    renderSettings.addProperty("player_name_tag", true);

                    // renderSettings in root einfügen (ersetzt vorhandene Werte)
                    root.add("render_settings", renderSettings);

                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    // Top-level keys other than render_settings are written back unchanged, since
                    // only that one key was replaced in root.
                    Files.writeString(configPath, gson.toJson(root));

                    System.out.println("[Fable] Sodium Extra Render Settings were adjusted!");

                } catch (Exception e) {
                    System.err.println("[Fable] Error while adjusting Sodium Extra configuration: " + e.getMessage());
                }
            } else {
                System.out.println("[Fable] sodium-extra-options.json was not found, skipping adjustments.");
            }
        }
    }

}
