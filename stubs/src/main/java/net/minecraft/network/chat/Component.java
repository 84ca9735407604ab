// Stand-in for Minecraft's net.minecraft.network.chat.Component: literal text or a translation key, a style and appended parts. Not the real implementation.
package net.minecraft.network.chat;

import org.jetbrains.annotations.Nullable;

public interface Component extends FormattedText {
    static MutableComponent literal(String text) {
        return MutableComponent.create(text, false);
    }

    /** Keeps the key; with no language files loaded, getString() gives the key itself. */
    static MutableComponent translatable(String key) {
        return MutableComponent.create(key, true);
    }

    static Component nullToEmpty(@Nullable String text) {
        return literal(text == null ? "" : text);
    }
}
