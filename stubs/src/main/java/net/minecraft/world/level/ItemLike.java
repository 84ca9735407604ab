// Stand-in for Minecraft's net.minecraft.world.level.ItemLike: anything that stands for an item (an item, a block). Not the real implementation.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
