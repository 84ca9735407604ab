// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSongs: fills a server's jukebox song registry from each data/<ns>/jukebox_song/<path>.json on the
// class path whose "sound_event" names a registered sound event (registries made before the mods registered their sounds leave the others out). Not the real implementation.
package net.minecraft.world.item;

import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.enchantment.Enchantments;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JukeboxSongs {
    private static final Pattern DATA_FILE = Pattern.compile("data/([a-z0-9_.-]+)/jukebox_song/([a-z0-9_./-]+)\\.json");

    public static void bootstrap(Registry<JukeboxSong> registry) {
        try {
            Enumeration<URL> roots = JukeboxSongs.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                for (String name : Enchantments.listFiles(roots.nextElement())) {
                    Matcher matcher = DATA_FILE.matcher(name);
                    if (matcher.matches()) {
                        Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
                        Optional<Holder.Reference<SoundEvent>> sound = BuiltInRegistries.SOUND_EVENT.get(soundEvent(name));
                        if (registry.getValue(id) == null && sound.isPresent()) {
                            registry.register(ResourceKey.create(Registries.JUKEBOX_SONG, id), new JukeboxSong(sound.get()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the jukebox song data files", e);
        }
    }

    /** The id of the sound event the song plays. */
    private static Identifier soundEvent(String name) throws IOException {
        try (InputStream in = JukeboxSongs.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Missing resource " + name);
            }
            return Identifier.parse(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("sound_event").getAsString());
        }
    }
}
