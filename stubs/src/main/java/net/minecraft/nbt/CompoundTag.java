// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named values (numbers, strings, nested tags, or what a Codec stores), kept in memory.
// Not the real implementation: there is no binary form.
package net.minecraft.nbt;

import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompoundTag {
    private final Map<String, Object> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Object> tags) {
        this.tags = tags;
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public int getIntOr(String key, int fallback) {
        // Only a stored Integer counts, and any other number gives the fallback, where Minecraft
        // converts any numeric tag.
        return tags.get(key) instanceof Integer value ? value : fallback;
    }

    /** Stores an encoded value (see Codec.encode); nested compound tags are copied with the tag. */
    public void put(String key, Object value) {
        tags.put(key, value);
    }

    @Nullable
    public Object get(String key) {
        return tags.get(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public CompoundTag copy() {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            copy.put(entry.getKey(), entry.getValue() instanceof CompoundTag tag ? tag.copy() : entry.getValue());
        }
        return new CompoundTag(copy);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CompoundTag other && tags.equals(other.tags));
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
