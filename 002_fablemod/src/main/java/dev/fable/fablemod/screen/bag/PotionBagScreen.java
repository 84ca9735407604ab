/*
 * Draws the potion bag window from the potion_bag texture, centred on the screen. Its height is
 * sized for four rows of bag slots above the player inventory, and the title is centred
 * horizontally.
 */
package dev.fable.fablemod.screen.bag;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class PotionBagScreen extends AbstractContainerScreen<PotionBagScreenHandler> {

    private Identifier texture;
    /**
     * This must stay equal to BagType.POTION's 36 slots divided by 9. Otherwise the drawn height
     * no longer matches PotionBagScreenHandler's slot positions.
     */
    private final int rows = 4;

    public PotionBagScreen(PotionBagScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);

        texture = Identifier.fromNamespaceAndPath("fablemod","textures/gui/potion_bag.png");

        // 114 + 4 * 18 = 186 pixels tall. That covers the handler's hotbar row at y 161 plus its
        // 16-pixel slot.
        imageHeight = 114 + rows * 18;
        // 186 - 94 = 92 puts the inventory label just above the first player row at y 103.
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The parent render draws the background first, so it and renderTooltip paint over it.
        super.extractRenderState(context, mouseX, mouseY, delta);
        this.renderTooltip(context, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphicsExtractor context, float delta, int mouseX, int mouseY) {

        // Integer halves of the spare width and height centre the window. The final 256, 256 give
        // the size of the texture sheet.
        int i = (width - imageWidth) / 2;
        int j = (height - imageHeight) / 2;
        context.blit(RenderPipelines.GUI_TEXTURED, texture, i, j, 0, 0, imageWidth, imageHeight, 256, 256);
    }

    @Override
    protected void init() {
        super.init();
        // These are set again after super.init() so the values hold after it has run.
        imageHeight = 114 + rows * 18; //size of backpack texture
        inventoryLabelY = imageHeight - 94;
        // Subtracting the rendered title width from the window width and halving it centres the
        // title.
        titleLabelX = (imageWidth - font.width(title)) / 2;
    }
}
