// Stand-in for Minecraft's net.minecraft.client.Options: the client's video options, loaded from "name:value" lines of options.txt. Not the real implementation.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
    private final File optionsFile;
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5, value -> value >= 0.0 && value <= 1.0);
    private final OptionInstance<Double> darknessEffectScale = new OptionInstance<>("options.darknessEffectScale", 1.0);
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>("options.screenEffectScale", 1.0);
    private final OptionInstance<Double> glintSpeed = new OptionInstance<>("options.glintSpeed", 0.5);
    private final OptionInstance<Double> glintStrength = new OptionInstance<>("options.glintStrength", 0.75);
    private final OptionInstance<Double> damageTiltStrength = new OptionInstance<>("options.damageTiltStrength", 1.0);

    public Options(File gameDirectory) {
        this.optionsFile = new File(gameDirectory, "options.txt");
        load();
    }

    public OptionInstance<Double> darknessEffectScale() {
        return darknessEffectScale;
    }

    public OptionInstance<Double> screenEffectScale() {
        return screenEffectScale;
    }

    /**
     * Reads options.txt if it exists; each "name:value" line sets the option of that name.
     * Unknown names and unreadable values are skipped. (One exit only, so code added at its
     * end runs whether or not the file exists.)
     */
    public void load() {
        if (optionsFile.exists()) {
            readOptionsFile();
        }
    }

    private void readOptionsFile() {
        // Only these six options are known to this stub; the game's Options reads all of its
        // options from the file.
        Map<String, OptionInstance<Double>> byName = new LinkedHashMap<>();
        byName.put("gamma", gamma);
        byName.put("darknessEffectScale", darknessEffectScale);
        byName.put("screenEffectScale", screenEffectScale);
        byName.put("glintSpeed", glintSpeed);
        byName.put("glintStrength", glintStrength);
        byName.put("damageTiltStrength", damageTiltStrength);
        try (BufferedReader reader = Files.newBufferedReader(optionsFile.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                OptionInstance<Double> option = colon < 0 ? null : byName.get(line.substring(0, colon));
                if (option != null) {
                    try {
                        option.set(Double.parseDouble(line.substring(colon + 1).trim()));
                    } catch (NumberFormatException ignored) {
                        // the option keeps its value
                    }
                }
            }
        } catch (IOException e) {
            // A read failure is thrown here; the game's Options logs the failure and keeps going.
            throw new UncheckedIOException(e);
        }
    }
}
