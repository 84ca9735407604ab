// Stand-in for Minecraft's net.minecraft.client.OptionInstance: one client option, its caption key, current value and which values it takes; a slider button can be created for it. Not the real implementation.
package net.minecraft.client;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final String captionKey;
    private final T initialValue;
    private final Predicate<T> valid;
    private T value;

    public OptionInstance(String captionKey, T initialValue) {
        this(captionKey, initialValue, value -> true);
    }

    /** An option whose values must pass the check. */
    OptionInstance(String captionKey, T initialValue, Predicate<T> valid) {
        this.captionKey = captionKey;
        this.initialValue = Objects.requireNonNull(initialValue);
        this.valid = valid;
        this.value = initialValue;
    }

    public T get() {
        return value;
    }

    /** A value that fails the option's check is refused, and the option goes back to its initial value. */
    public void set(T value) {
        this.value = valid.test(Objects.requireNonNull(value)) ? value : initialValue;
    }

    /**
     * The slider shown for this option in the options screen.
     */
    public AbstractWidget createButton(int x, int y, int width) {
        // This is always a slider, whatever values the option takes; the game picks the widget
        // from the option's value set.
        return new OptionInstanceSliderButton<>(x, y, width, 20, this);
    }

    private static class OptionInstanceSliderButton<N> extends AbstractWidget {
        private final OptionInstance<N> instance;

        OptionInstanceSliderButton(int x, int y, int width, int height, OptionInstance<N> instance) {
            super(x, y, width, height, Component.translatable(instance.captionKey));
            this.instance = instance;
        }
    }
}
