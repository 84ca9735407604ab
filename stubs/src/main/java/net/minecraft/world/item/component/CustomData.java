// Stand-in for Minecraft's net.minecraft.world.item.component.CustomData: free-form data on a stack, kept as a private copy of a CompoundTag. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag copyTag() {
        return this.tag.copy();
    }

    public boolean isEmpty() {
        return this.tag.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CustomData other && this.tag.equals(other.tag));
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }
}
