// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput: where a block entity (or a container helper) reads its saved values. Not the real implementation.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    /** The value stored under the key, read back with its codec; empty if nothing is stored there. */
    <T> Optional<T> read(String key, Codec<T> codec);
}
