/*
 * Declares resource keys for five jukebox songs in the jukebox song registry under the fablemod
 * namespace. The keys only name the entries; the song data is looked up from the registry under
 * these ids.
 */
package dev.fable.fablemod.entries.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public class FableJukeboxSongs {
    /**
     * Each key resolves only if a jukebox song entry exists under this exact id, such as
     * fablemod:hagebuddne_music_disc, so renaming a path here requires renaming the matching
     * entry.
     */
    public static ResourceKey<JukeboxSong> HAGEBUDDNE_MUSIC_DISC = ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("fablemod", "hagebuddne_music_disc"));
    public static ResourceKey<JukeboxSong> LUEGENLORD_MUSIC_DISC = ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("fablemod", "luegenlord_music_disc"));
    public static ResourceKey<JukeboxSong> MEDDLER_MUSIC_DISC = ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("fablemod", "meddler_music_disc"));
    public static ResourceKey<JukeboxSong> FABLESONG_MUSIC_DISC = ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("fablemod", "fablesong_music_disc"));
    public static ResourceKey<JukeboxSong> SMT_MUSIC_DISC = ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("fablemod", "smt_music_disc"));
}
