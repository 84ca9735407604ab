// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs: only the id mapper that model property types are put into. Not the real implementation.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtraCodecs {
    /** Ids to values, filled while the game starts. */
    public static class LateBoundIdMapper<I, V> {
        private final Map<I, V> idToValue = new LinkedHashMap<>();

        public LateBoundIdMapper<I, V> put(I id, V value) {
            if (idToValue.containsKey(id)) {
                throw new IllegalArgumentException("Duplicate id " + id);
            }
            idToValue.put(id, value);
            return this;
        }

        public V getValue(I id) {
            return idToValue.get(id);
        }
    }
}
