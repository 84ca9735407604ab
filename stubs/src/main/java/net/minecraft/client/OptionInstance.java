// Stand-in for Minecraft's net.minecraft.client.OptionInstance: one client option, its caption key and current value; a slider button can be created for it. Not the real implementation.
package net.minecraft.client;

import java.util.Objects;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final String captionKey;
    private T value;

    public OptionInstance(String captionKey, T initialValue) {
        this.captionKey = captionKey;
        this.value = Objects.requireNonNull(initialValue);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * The slider shown for this option in the options screen.
     */
    public AbstractWidget createButton(int x, int y, int width) {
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
