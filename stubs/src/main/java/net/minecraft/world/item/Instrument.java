// Stand-in for Minecraft's net.minecraft.world.item.Instrument: a goat horn sound (data-driven; only named by tags). Not the real implementation.
package net.minecraft.world.item;

/**
 * Holds no sound, use duration, range or description, unlike Minecraft's record.
 */
public record Instrument() {
}
