/*
 * Arrow item type with no behavior beyond vanilla ArrowItem; it only forwards its properties.
 */
package dev.fable.fablemod.items;

import net.minecraft.world.item.ArrowItem;

public class FableArrowItem extends ArrowItem {
    public FableArrowItem(Properties settings) {
        super(settings);
    }
}
