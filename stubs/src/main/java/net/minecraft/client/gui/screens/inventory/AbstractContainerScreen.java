// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a screen showing a menu, with the panel size and label positions; it draws the panel (renderBg) and the stacks in the menu's slots. Not the real implementation.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int inventoryLabelY = imageHeight - 94;

    /**
     * The player inventory is ignored here, while Minecraft's screen keeps its display name as the
     * inventory label.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    /** Draws the panel (renderBg), then the stack of each filled slot at its place in the centred panel. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        renderBg(graphics, delta, mouseX, mouseY);
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        // Only the slot stacks are drawn in this stub; Minecraft also draws the title and
        // inventory labels and the hovered slot highlight.
        for (Slot slot : menu.slots) {
            if (slot.hasItem()) {
                graphics.item(slot.getItem(), left + slot.x, top + slot.y);
            }
        }
    }

    protected abstract void renderBg(GuiGraphicsExtractor graphics, float delta, int mouseX, int mouseY);

    /** The tooltip of the hovered slot; nothing is drawn. */
    protected void renderTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
    }
}
