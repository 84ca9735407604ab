// Stand-in for Minecraft's net.minecraft.network.chat.FormattedText: text that can be read as a plain string. Not the real implementation.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
