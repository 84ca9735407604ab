// Stand-in for Minecraft's net.minecraft.client.KeyMapping: a named binding to one key, counting the presses not yet consumed. Not the real implementation.
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();

    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private int clickCount;

    /**
     * The category argument is not kept, unlike the game's KeyMapping, which stores it.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /**
     * A press of a key: every mapping bound to it counts one click.
     */
    public static void click(InputConstants.Type type, int keyCode) {
        for (KeyMapping mapping : ALL) {
            if (mapping.type == type && mapping.keyCode == keyCode) {
                mapping.clickCount++;
            }
        }
    }

    /**
     * Takes one pending click, if there is one.
     */
    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public record Category(Identifier id) {
    }
}
