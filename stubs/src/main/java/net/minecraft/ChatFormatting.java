// Stand-in for Minecraft's net.minecraft.ChatFormatting: formatting codes; toString() gives the "§x" code. Not the real implementation.
package net.minecraft;

/**
 * Only five of the game's formatting codes exist in this stub.
 */
public enum ChatFormatting {
    GREEN('a'),
    AQUA('b'),
    GOLD('6'),
    WHITE('f'),
    OBFUSCATED('k');

    private final String text;

    ChatFormatting(char code) {
        this.text = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return text;
    }
}
