// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: finds a registry by its key. Not the real implementation.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSongs;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.equipment.trim.TrimMaterials;

import java.util.HashMap;
import java.util.Map;

public interface RegistryAccess extends HolderLookup.Provider {
    /**
     * One server's registries: its own data-driven registries (enchantments, starting with those of
     * Enchantments.bootstrap, damage types, added as they are used, and the trim materials and jukebox songs of the data
     * files; placed features, which a server reads from data at its start) and the built-in ones.
     */
    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> dataRegistries = new HashMap<>();

        public ImmutableRegistryAccess() {
            add(Registries.ENCHANTMENT);
            add(Registries.DAMAGE_TYPE);
            Enchantments.bootstrap(lookupOrThrow(Registries.ENCHANTMENT));
            add(Registries.TRIM_MATERIAL);
            TrimMaterials.bootstrap(lookupOrThrow(Registries.TRIM_MATERIAL));
            add(Registries.JUKEBOX_SONG);
            JukeboxSongs.bootstrap(lookupOrThrow(Registries.JUKEBOX_SONG));
            add(Registries.PLACED_FEATURE);
        }

        private <T> void add(ResourceKey<Registry<T>> key) {
            dataRegistries.put(key, new MappedRegistry<>(key));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> registry = dataRegistries.get(key);
            if (registry == null) {
                registry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
            }
            if (registry == null) {
                throw new IllegalStateException("Missing registry: " + key.identifier());
            }
            return (Registry<E>) registry;
        }
    }
}
