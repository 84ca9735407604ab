// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor: draws nothing; keeps the pose stack, lets one frame blur once and records the text, textures and item stacks it was asked to draw. Not the real implementation.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<DrawnText> drawnTexts = new ArrayList<>();
    private final List<Blit> blits = new ArrayList<>();
    private final List<DrawnItem> drawnItems = new ArrayList<>();
    private boolean blurred;

    /** One graphics stand-in is one frame, and a frame may blur once. */
    public void blurBeforeThisStratum() {
        if (blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        blurred = true;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** Records the text (where and how it would be drawn is not kept). */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        drawnTexts.add(new DrawnText(text.getString()));
    }

    /**
     * Records the part of the texture (u, v, width, height out of the texture size) drawn at x, y.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, width, height));
    }

    /** Records the stack drawn with its top-left corner at x, y. */
    public void item(ItemStack stack, int x, int y) {
        drawnItems.add(new DrawnItem(stack, x, y));
    }

    /** The texts drawn so far, in order. */
    public List<DrawnText> drawnTexts() {
        return drawnTexts;
    }

    /** The textures drawn so far, in order. */
    public List<Blit> blits() {
        return blits;
    }

    /** The item stacks drawn so far, in order. */
    public List<DrawnItem> drawnItems() {
        return drawnItems;
    }

    /** A texture as drawn: which one, where and how large. */
    public record Blit(Identifier texture, int x, int y, int width, int height) {
    }

    /** An item stack as drawn, with its top-left corner. */
    public record DrawnItem(ItemStack stack, int x, int y) {
    }

    /** A text as drawn: its plain string. */
    public record DrawnText(String text) {
    }
}
