// Stand-in for Minecraft's net.minecraft.core.Registry: ids <-> values with a Holder.Reference per entry (MappedRegistry). Holders made before registration
// (e.g. Item.builtInRegistryHolder()) come from registry.createIntrusiveHolder(value) in the value's constructor; register(...) binds that Reference. Not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.Optional;
import java.util.Set;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    /** Adds the value under the key; throws if the id or the value is already registered. */
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    /** A holder for a value not yet registered; registering the value binds it. */
    Holder.Reference<T> createIntrusiveHolder(T value);

    @Nullable
    Identifier getKey(T value);

    @Nullable
    T getValue(ResourceKey<T> key);

    @Nullable
    T getValue(Identifier id);

    Optional<Holder.Reference<T>> get(Identifier id);

    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    Set<Identifier> keySet();

    /** The registered entries the tag names (tag files under data/<ns>/tags/<registry path>/). */
    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
