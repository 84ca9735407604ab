/*
 * Lists the bag sizes, each with its slot count and GUI texture. Lombok's @Getter generates
 * getSlots() and getTexture() for every constant.
 */
package dev.fable.fablemod.screen.bag;

import lombok.Getter;

import net.minecraft.resources.Identifier;

@Getter
public enum BagType {
    SMALL (6, Identifier.fromNamespaceAndPath("fablemod", "textures/gui/small_backpack.png")),
    MEDIUM (12, Identifier.fromNamespaceAndPath("fablemod", "textures/gui/medium_backpack.png")),
    BIG (18, Identifier.fromNamespaceAndPath("fablemod", "textures/gui/big_backpack.png")),
    /**
     * POTION holds 36 slots, twice as many as BIG's 18.
     */
    POTION (36, Identifier.fromNamespaceAndPath("fablemod", "textures/gui/potion_bag.png"));

    private int slots;
    private Identifier texture;

    BagType(int slots, Identifier texture) {
        this.slots = slots;
        this.texture = texture;
    }
}
