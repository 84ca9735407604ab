/*
 * Client screen shared by the bag sizes. It takes its texture from the handler's bag type once, at
 * construction. It draws that texture centred behind the slots the handler lays out, centres the
 * title, and adds hover tooltips after the normal rendering.
 */
package dev.fable.fablemod.screen.bag;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the small, medium and big backpacks. The bag type of the handler picks the texture;
 * the panel keeps the default 176 x 166 size, since the handler lays out up to three rows of six
 * bag slots above the player inventory at y 84.
 */
public class BagScreen extends AbstractContainerScreen<BagScreenHandler> {

    /**
     * Chosen once in the constructor, so it stays the texture of the bag type the screen was
     * opened for.
     */
    private final Identifier texture;

    public BagScreen(BagScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);

        texture = handler.getBagType().getTexture();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The tooltip is requested after super so it is layered over the slots and labels.
        super.extractRenderState(context, mouseX, mouseY, delta);
        this.renderTooltip(context, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphicsExtractor context, float delta, int mouseX, int mouseY) {
        // Integer division centers the panel; an odd leftover pixel goes to the right or bottom.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        // Copies the top-left imageWidth x imageHeight region of the 256 x 256 texture to (x, y).
        context.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, 0, 0, imageWidth, imageHeight, 256, 256);
    }

    @Override
    protected void init() {
        // The title position is set after super.init so it overrides the default left-aligned
        // label position.
        super.init();
        // Centers the title: (panel width - title width) / 2.
        titleLabelX = (imageWidth - font.width(title)) / 2;
    }
}
