// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: the properties of an owner (a block) and one shared state object per combination of values. Not the real implementation.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Factory<O, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    /** The state whose every property has its first possible value. */
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : this.properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        return this.getOrCreate(values);
    }

    /** The one state object for these values (same values, same object). */
    synchronized S getOrCreate(Map<Property<?>, Comparable<?>> values) {
        // States are made on first request, while Minecraft's StateDefinition builds every
        // combination up front and lists them in getPossibleStates.
        S state = this.states.get(values);
        if (state == null) {
            Map<Property<?>, Comparable<?>> copy = Collections.unmodifiableMap(new LinkedHashMap<>(values));
            state = this.factory.create(this.owner, copy);
            this.states.put(copy, state);
        }
        return state;
    }

    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                for (Property<?> known : this.properties) {
                    // Only duplicate names are checked, while Minecraft's Builder also rejects
                    // malformed names and properties with fewer than two values.
                    if (known.getName().equals(property.getName())) {
                        throw new IllegalArgumentException(this.owner + " has property " + property.getName() + " twice");
                    }
                }
                this.properties.add(property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(this.owner, this.properties, factory);
        }
    }
}
