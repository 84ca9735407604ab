// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput: where a block entity (or a container helper) writes its saved values. Not the real implementation.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
    void putInt(String key, int value);

    /** Writes the value in the form its codec gives. */
    <T> void store(String key, Codec<T> codec, T value);
}
