// Stand-in for Minecraft's net.minecraft.network.chat.Style: a text colour (or none). Not the real implementation.
package net.minecraft.network.chat;

import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class Style {
    public static final Style EMPTY = new Style(null);

    @Nullable
    private final TextColor color;

    private Style(@Nullable TextColor color) {
        this.color = color;
    }

    /**
     * Unlike the real Style, the new one carries no bold, italic, font or events over.
     */
    public Style withColor(@Nullable TextColor color) {
        return new Style(color);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Style other && Objects.equals(color, other.color));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(color);
    }
}
