/*
 * This screen tells the player that a newer release exists. It shows the running and newest
 * version strings side by side and offers two buttons. The close button clears the current screen
 * and sets the shared version checker's opened flag, and the other button opens the project's
 * Modrinth page through the platform's URI handler; Esc also closes the screen. The title is drawn
 * at double scale inside a pushed pose matrix, so the scaling does not carry over to the rest of
 * the frame.
 */
package dev.fable.fablemod.client.version;

import dev.fable.fablemod.client.FableModClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.util.Util;

import org.jspecify.annotations.NonNull;

public class OutdatedVersionScreen extends Screen {

    /**
     * These strings are supplied by the caller and shown as they are in the version line.
     */
    private final String latest, current;
    private static final String MOD_ID = "fable-mod";

    public OutdatedVersionScreen(String latest, String current) {
        super(Component.nullToEmpty("Neues Update verfügbar!"));
        this.latest = latest;
        this.current = current;
    }

    @Override
    protected void init() {
        super.init();

        // Both buttons are 200 wide and centred, starting 100 left of the centre, with their rows
        // 20 and 45 pixels below the vertical middle.
        final int centerX = this.width / 2;
        final int centerY = this.height / 2;

        // === Button: Schließen ===
        this.addRenderableWidget(
                Button.builder(Component.nullToEmpty("Schließen"), button -> {
                            Minecraft.getInstance().setScreen(null);
                            // This marks the check as done on the shared checker, so a later
                            // checkForUpdates call returns at once.
                            FableModClient.getVersionChecker().setOpened(true);
                        })
                        .bounds(centerX - 100, centerY + 20, 200, 20)
                        .build()
        );

        // === Button: Zu Modrinth ===
        this.addRenderableWidget(
                Button.builder(Component.nullToEmpty("Zu Modrinth Seite"), button ->
                                Util.getPlatform().openUri("https://modrinth.com/mod/" + MOD_ID))
                        .bounds(centerX - 100, centerY + 45, 200, 20)
                        .build()
        );
    }

    @Override
    public void extractRenderState(@NonNull GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);

        // === Title (vergrößert) ===
        context.pose().pushMatrix();
        context.pose().scale(2.0F, 2.0F);
        // The coordinates are in scaled space, so x = width/2/2 lands on the screen centre after
        // the 2x scale: a width of 854 gives 213, drawn at 426, and y = 30 ends up at 60 on
        // screen.
        context.centeredText(this.font, this.title, (this.width / 2) / 2, 30, 0xFF8B0000);
        context.pose().popMatrix();

        // An empty root holds three children, each with its own colour: the current version in
        // red, a grey separator, and the newest version in green.
        Component versionLine = Component.literal("")
                .append(Component.literal("Deine Version: " + current)
                        .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF5555))))
                .append(Component.literal(" >> ").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x555555))))
                .append(Component.literal("Aktuelle Version: " + latest)
                        .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x00FF00))));

        context.centeredText(this.font, versionLine, this.width / 2, 100, 0xFFFF0000);
    }


    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }
}
