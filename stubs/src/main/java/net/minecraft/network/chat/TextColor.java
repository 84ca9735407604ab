// Stand-in for Minecraft's net.minecraft.network.chat.TextColor: an RGB colour. Not the real implementation.
package net.minecraft.network.chat;

public final class TextColor {
    private final int value;

    private TextColor(int value) {
        this.value = value & 0xFFFFFF;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TextColor other && value == other.value);
    }

    @Override
    public int hashCode() {
        return value;
    }
}
