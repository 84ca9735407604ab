/*
 * Fixes each bag's slot count and GUI texture id. The handlers size their inventories and slot
 * grids from getSlots. Six columns give SMALL, MEDIUM and BIG one, two or three rows, while
 * POTION's 36 slots fill four rows of nine.
 */
package dev.fable.fablemod.screen.bag;

import net.minecraft.class_2960;

public enum BagType {
    SMALL(6, new class_2960("fablemod", "textures/gui/small_backpack.png")),
    MEDIUM(12, new class_2960("fablemod", "textures/gui/medium_backpack.png")),
    BIG(18, new class_2960("fablemod", "textures/gui/big_backpack.png")),
    POTION(36, new class_2960("fablemod", "textures/gui/potion_bag.png"));

    private int slots;
    private class_2960 texture;

    BagType(int slots, class_2960 texture) {
        this.slots = slots;
        this.texture = texture;
    }

    public int getSlots() {
        return this.slots;
    }

    public class_2960 getTexture() {
        return this.texture;
    }
}
