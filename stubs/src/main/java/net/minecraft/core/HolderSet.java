// Stand-in for Minecraft's net.minecraft.core.HolderSet: a set of holders; Named is the set a tag names in a registry. Not the real implementation.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.Iterator;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    boolean contains(Holder<T> holder);

    /** The entries of a tag; read from the tag files each time, so it sees entries registered later. */
    final class Named<T> implements HolderSet<T> {
        private final Registry<T> owner;
        private final TagKey<T> key;

        public Named(Registry<T> owner, TagKey<T> key) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public boolean contains(Holder<T> holder) {
            return holder.is(key);
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return owner.getTagOrEmpty(key).iterator();
        }
    }
}
