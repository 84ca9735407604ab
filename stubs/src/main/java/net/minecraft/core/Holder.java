// Stand-in for Minecraft's net.minecraft.core.Holder: a value, either direct or a registry entry that knows its key. Not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

import java.util.Optional;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    boolean is(TagKey<T> tag);

    boolean is(ResourceKey<T> key);

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A value outside any registry: it has no key and belongs to no tag. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return false;
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            return false;
        }
    }

    /**
     * An entry of a registry. It may be made before registration (Registry.createIntrusiveHolder); then
     * the registry binds its key when the value is registered.
     */
    class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private ResourceKey<T> key;
        private T value;

        Reference(Registry<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        void bindKey(ResourceKey<T> key) {
            if (this.key != null && !this.key.equals(key)) {
                throw new IllegalStateException("Holder already bound to " + this.key + ", not " + key);
            }
            this.key = key;
        }

        public ResourceKey<T> key() {
            if (key == null) {
                throw new IllegalStateException("Holder of " + value + " is not registered in " + owner.key().identifier());
            }
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.ofNullable(key);
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // Tags are read from the tag files on every call here, not from tags bound to the
            // holder as in Minecraft.
            return key != null && tag.isFor(owner.key()) && TagLoader.contains(tag, key.identifier());
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            // An unbound holder answers false here, while in Minecraft this calls key() and so
            // throws for it.
            return key.equals(this.key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
