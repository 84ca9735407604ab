// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence: one laid-out piece of text (e.g. a wrapped line). Not the real implementation.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** The plain text of this piece. */
    String getString();
}
