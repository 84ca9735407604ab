/*
 * Draws the crucible container screen. renderBg centers the panel texture and draws the arrow from
 * the menu's scaled ritual progress. extractRenderState adds tooltips after the normal pass, and
 * init centers the title over the panel.
 */
package dev.fable.fablemod.screen.blockentities;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Twilight Crucible screen: the panel and an arrow that grows with the ritual progress, read from
 * the handler's synced values.
 */
public class TwilightCrucibleScreen extends AbstractContainerScreen<TwilightCrucibleScreenHandler> {
    /**
     * One 256 × 256 sheet holds both the panel, drawn from u 0, v 0, and the arrow, drawn from u
     * 176.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("fablemod", "textures/gui/twilight_crucible.png");

    public TwilightCrucibleScreen(TwilightCrucibleScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        // Tooltips are drawn after the super pass, so they sit on top of the slots and items
        // already drawn.
        this.renderTooltip(context, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphicsExtractor context, float delta, int mouseX, int mouseY) {
        // Integer division drops the odd pixel: a width difference of 251 gives x = 125.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, imageWidth, imageHeight, 256, 256);

        // The arrow sprite (24 x 16 at u 176, v 0) between the armor slots and the output is
        // drawn as wide as the ritual progress.
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 100, y + 34, 176, 0, menu.getRitualProgressionScaled(), 16, 256, 256);
    }

    @Override
    protected void init() {
        super.init();
        // Centers the title: (panel width - title width) / 2.
        titleLabelX = (imageWidth - font.width(title)) / 2;
    }
}
