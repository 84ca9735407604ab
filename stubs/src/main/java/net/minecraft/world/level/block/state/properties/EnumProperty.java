// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty: a block state property whose values are some constants of an enum. Not the real implementation.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    private EnumProperty(String name, Class<T> valueClass, List<T> values) {
        super(name, valueClass);
        this.values = List.copyOf(values);
    }

    /** The first value is the one a block's states start with. */
    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass, T... values) {
        return new EnumProperty<>(name, valueClass, List.of(values));
    }

    @Override
    public List<T> getPossibleValues() {
        return this.values;
    }
}
