package dev.fable.fablemod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Decides whether a joining player is banned by Fable. The blacklist is the file
 * fablemod-blacklist.txt in the game's config folder, one player UUID per line; blank lines and
 * lines starting with '#' are skipped. The file is read again on every check, so an edit takes
 * effect at the next join. Without the file nobody is blacklisted.
 */
public class FableLicensing {
    private static final String BLACKLIST_FILE = "fablemod-blacklist.txt";

    public static boolean isBlacklisted(UUID uuid) {
        Path blacklistPath = FabricLoader.getInstance().getConfigDir().resolve(BLACKLIST_FILE);
        if (!Files.exists(blacklistPath)) {
            return false;
        }

        List<String> lines;
        try {
            lines = Files.readAllLines(blacklistPath);
        } catch (IOException e) {
            // A list that exists but cannot be read is reported, not taken as empty.
            System.err.println("[Fable] Could not read " + blacklistPath + ": " + e.getMessage());
            throw new UncheckedIOException(e);
        }

        for (String line : lines) {
            String entry = line.trim();
            if (entry.isEmpty() || entry.startsWith("#")) {
                continue;
            }
            try {
                if (UUID.fromString(entry).equals(uuid)) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                // A malformed line names nobody; the rest of the list still counts.
                System.err.println("[Fable] Skipping invalid UUID in " + BLACKLIST_FILE + ": " + entry);
            }
        }
        return false;
    }
}
