// Stand-in for Minecraft's net.minecraft.resources.ResourceKey: the id of a registry plus the id of an entry in it. Not the real implementation.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Objects;

public final class ResourceKey<T> {
    private static final Identifier ROOT = Identifier.withDefaultNamespace("root");

    private final Identifier registryName;
    private final Identifier identifier;

    private ResourceKey(Identifier registryName, Identifier identifier) {
        this.registryName = registryName;
        this.identifier = identifier;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return new ResourceKey<>(registryKey.identifier, id);
    }

    /** The key of a registry itself (an entry of the root registry). */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier registryName) {
        return new ResourceKey<>(ROOT, registryName);
    }

    public Identifier identifier() {
        return identifier;
    }

    public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
        return registryName.equals(registryKey.identifier);
    }

    @Override
    public boolean equals(Object o) {
        // Keys compare by value in this stub, while the game interns its keys so that equal keys
        // are also the same object.
        return this == o || (o instanceof ResourceKey<?> other && registryName.equals(other.registryName) && identifier.equals(other.identifier));
    }

    @Override
    public int hashCode() {
        return Objects.hash(registryName, identifier);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + identifier + "]";
    }
}
