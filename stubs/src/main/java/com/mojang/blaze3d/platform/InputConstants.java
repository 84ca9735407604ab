// Stand-in for Minecraft's com.mojang.blaze3d.platform.InputConstants: the kinds of input a key mapping can be bound to. Not the real implementation.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Only KEYSYM exists here; Minecraft's Type also has SCANCODE and MOUSE.
     */
    public enum Type {
        /** A keyboard key, by its GLFW key code. */
        KEYSYM
    }
}
