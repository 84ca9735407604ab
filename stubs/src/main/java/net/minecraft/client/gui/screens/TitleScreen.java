// Stand-in for Minecraft's net.minecraft.client.gui.screens.TitleScreen: the screen shown when no world is open. Not the real implementation.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.translatable("narrator.screen.title"));
    }
}
