// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSongs: fills a server's jukebox song registry from each data/<ns>/jukebox_song/<path>.json on the
// class path whose "sound_event" names a registered sound event (registries made before the mods registered their sounds leave the others out). Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.enchantment.Enchantments;

import java.util.Map;
import java.util.Optional;

public class JukeboxSongs {
    /**
     * Minecraft's bootstrap registers only the vanilla songs, from code; this stub reads data
     * files instead and skips keys already registered.
     */
    public static void bootstrap(Registry<JukeboxSong> registry) {
        for (Map.Entry<Identifier, String> file : Enchantments.dataFiles("jukebox_song").entrySet()) {
            Identifier soundEvent = Identifier.parse(Enchantments.readJson(file.getValue()).get("sound_event").getAsString());
            Optional<Holder.Reference<SoundEvent>> sound = BuiltInRegistries.SOUND_EVENT.get(soundEvent);
            if (registry.getValue(file.getKey()) == null && sound.isPresent()) {
                registry.register(ResourceKey.create(Registries.JUKEBOX_SONG, file.getKey()), new JukeboxSong(sound.get()));
            }
        }
    }
}
