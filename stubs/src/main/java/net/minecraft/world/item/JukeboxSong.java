// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSong: a song a jukebox plays (data-driven; named by its key): the sound
// event it plays. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

/**
 * Minecraft's record also holds a description, a length and a comparator output.
 */
public record JukeboxSong(Holder<SoundEvent> soundEvent) {
}
