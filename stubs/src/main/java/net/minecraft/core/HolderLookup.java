// Stand-in for Minecraft's net.minecraft.core.HolderLookup: a Provider finds registries by key and tags as holder sets. Not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> {
    interface Provider {
        <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key);

        default <E> HolderSet.Named<E> getOrThrow(TagKey<E> tag) {
            Registry<E> registry = lookupOrThrow(tag.registry());
            // An unknown tag gives an empty set here, while Minecraft's getOrThrow throws for a
            // missing tag.
            return new HolderSet.Named<>(registry, tag);
        }
    }
}
