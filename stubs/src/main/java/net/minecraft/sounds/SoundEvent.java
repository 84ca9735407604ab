// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: a sound named by its id. Not the real implementation.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * The game's record also holds an optional fixed range.
 */
public record SoundEvent(Identifier location) {
    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }
}
