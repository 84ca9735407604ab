// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: title, size, widgets and the init flow (init, then Fabric's AFTER_INIT); draws only the blur of its background. Not the real implementation.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.jetbrains.annotations.Nullable;

public abstract class Screen {
    protected final Component title;
    @Nullable
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Called when the screen is shown or resized: takes the client and the size, drops the old
     * widgets, runs init() and then fires ScreenEvents.AFTER_INIT.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        // Only AFTER_INIT fires here; with Fabric API, ScreenEvents.BEFORE_INIT also fires before
        // init().
        init();
        ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, this, width, height);
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    /** The widgets added in init(), in order. */
    public List<AbstractWidget> children() {
        return children;
    }

    /** Draws the background first (the widgets themselves draw nothing). */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        extractBackground(graphics, mouseX, mouseY, delta);
    }

    /** The background blurs what lies behind the screen. */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.blurBeforeThisStratum();
    }

    public boolean shouldCloseOnEsc() {
        return true;
    }
}
