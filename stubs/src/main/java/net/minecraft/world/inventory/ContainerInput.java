// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerInput: the kinds of click a menu handles. Not the real implementation.
package net.minecraft.world.inventory;

public enum ContainerInput {
    /** Left (button 0) or right (button 1) click: pick up, put down, merge or swap with the carried stack. */
    PICKUP,
    /** Shift-click: the menu's quickMoveStack. */
    QUICK_MOVE,
    /** Number key: swap the slot with hotbar slot {@code button}. */
    SWAP,
    /** Double click: gather stacks of the carried item into the carried stack. */
    PICKUP_ALL,
    /** Drop key over a slot: one item (button 0) or the whole stack (button 1) is thrown. */
    THROW
}
