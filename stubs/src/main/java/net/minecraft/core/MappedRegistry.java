// Stand-in for Minecraft's net.minecraft.core.MappedRegistry: a plain registry kept in insertion order. Not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> unregisteredIntrusiveHolders = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (!entryKey.isFor(key)) {
            throw new IllegalArgumentException(entryKey + " does not belong to registry " + key.identifier());
        }
        if (byId.containsKey(entryKey.identifier())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey.identifier() + "' to registry " + key.identifier());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.identifier());
        }
        Holder.Reference<T> holder = unregisteredIntrusiveHolders.remove(value);
        // A value with no intrusive holder gets a fresh Reference here, while Minecraft's
        // registries that use intrusive holders throw for it instead.
        if (holder == null) {
            holder = new Holder.Reference<>(this, entryKey, value);
        } else {
            holder.bindKey(entryKey);
        }
        byId.put(entryKey.identifier(), holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override
    public synchronized Holder.Reference<T> createIntrusiveHolder(T value) {
        // Any registry here hands these out, even after entries are registered; Minecraft refuses
        // once the registry is frozen or when it takes no intrusive holders.
        return unregisteredIntrusiveHolders.computeIfAbsent(value, v -> new Holder.Reference<>(this, null, v));
    }

    @Override
    public synchronized @Nullable Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    @Override
    public @Nullable T getValue(ResourceKey<T> entryKey) {
        return entryKey.isFor(key) ? getValue(entryKey.identifier()) : null;
    }

    @Override
    public synchronized @Nullable T getValue(Identifier id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    @Override
    public synchronized Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return entryKey.isFor(key) ? get(entryKey.identifier()) : Optional.empty();
    }

    @Override
    public synchronized Set<Identifier> keySet() {
        // A snapshot copy is returned, so later registrations don't show in it, unlike the live
        // view Minecraft returns.
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder<T>> members = new ArrayList<>();
        // The tag is read from the tag files on each call, with no bound tag list as in Minecraft.
        if (tag.isFor(key)) {
            for (Identifier id : TagLoader.entries(tag)) {
                Holder.Reference<T> holder = byId.get(id);
                if (holder != null) {
                    members.add(holder);
                }
            }
        }
        return members;
    }

    @Override
    public synchronized Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        for (Holder.Reference<T> holder : byId.values()) {
            values.add(holder.value());
        }
        return values.iterator();
    }
}
