// Stand-in for Minecraft's net.minecraft.client.gui.components.DebugScreenOverlay: the debug overlay; the mod only targets it with an empty mixin, so it has no members. Not the real implementation.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
}
