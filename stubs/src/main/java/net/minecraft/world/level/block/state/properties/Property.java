// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block state property and its possible values. Not the real implementation.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Set;

/** Two properties are equal when they have the same kind, name and set of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return this.name;
    }

    public Class<T> getValueClass() {
        return this.valueClass;
    }

    public abstract List<T> getPossibleValues();

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Property<?> other && this.getClass() == other.getClass()
                && this.name.equals(other.name) && Set.copyOf(this.getPossibleValues()).equals(Set.copyOf(other.getPossibleValues())));
    }

    @Override
    public int hashCode() {
        return 31 * this.name.hashCode() + Set.copyOf(this.getPossibleValues()).hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
