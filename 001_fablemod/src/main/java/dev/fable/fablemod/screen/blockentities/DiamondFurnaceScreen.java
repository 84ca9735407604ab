/*
 * Client screen for the Diamond Furnace. It draws the panel centred on the window and overlays two
 * partial sprites whose sizes come from the menu's scaled getters, so the fuel flame and cooking
 * arrow follow values synced from the server. Hover tooltips are added after the normal rendering,
 * and the title is centred in init.
 */
package dev.fable.fablemod.screen.blockentities;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Furnace screen: the panel, a flame that shrinks as the fuel burns down and an arrow that grows
 * with the cooking progress, both read from the handler's synced values.
 */
public class DiamondFurnaceScreen extends AbstractContainerScreen<DiamondFurnaceScreenHandler> {
    /**
     * A single texture holds both the panel, at u 0 to 175, and the flame and arrow sprites to its
     * right, from u 176 onward.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("fablemod", "textures/gui/diamond_furnace.png");

    public DiamondFurnaceScreen(DiamondFurnaceScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        this.renderTooltip(context, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphicsExtractor context, float delta, int mouseX, int mouseY) {
        // For example, a 427-pixel-wide window and a 176-pixel panel give x = 125.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, imageWidth, imageHeight, 256, 256);

        // The flame sprite (14 x 14 at u 176, v 0) sits between the ingredient and fuel slots and
        // is cut from the top, so its height follows the fuel left.
        if (menu.isBurning()) {
            // fuel is in the range 0 to 13.
            int fuel = menu.getFuelProgressScaled();
            // The destination y and the source v both move down by 13 - fuel, so only the lower
            // fuel + 1 rows are drawn. At fuel 13 this is the full 14 rows from v 0, at fuel 6 it
            // is 7 rows starting at v 7, and at fuel 0 it is one row at v 13.
            context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 56, y + 36 + 13 - fuel, 176, 13 - fuel, 14, fuel + 1, 256, 256);
        }

        // The arrow sprite (24 x 17 at u 176, v 14) is drawn as wide as the cooking progress.
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x + 79, y + 34, 176, 14, menu.getCookProgressScaled(), 17, 256, 256);
    }

    @Override
    protected void init() {
        super.init();
        // Centers the title: (panel width - title width) / 2.
        titleLabelX = (imageWidth - font.width(title)) / 2;
    }
}
