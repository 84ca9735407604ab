// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext: where an item is drawn, with its numeric id. Not the real implementation.
package net.minecraft.world.item;

/**
 * Lacks Minecraft's third-person and left-hand contexts.
 */
public enum ItemDisplayContext {
    NONE(0),
    FIRST_PERSON_RIGHT_HAND(4),
    HEAD(5),
    GUI(6),
    GROUND(7),
    FIXED(8);

    private final int id;

    ItemDisplayContext(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
