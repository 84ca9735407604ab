// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSong: a song a jukebox plays (data-driven; named by its key). Not the real implementation.
package net.minecraft.world.item;

public record JukeboxSong() {
}
