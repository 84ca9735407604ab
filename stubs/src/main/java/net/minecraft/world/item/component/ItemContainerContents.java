// Stand-in for Minecraft's net.minecraft.world.item.component.ItemContainerContents: the stacks a container item holds, kept as private copies. Not the real implementation.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * No equals is defined, so two contents with the same stacks compare unequal, unlike vanilla,
 * which compares the stacks.
 */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    /** Copies the stacks in slot order; empty slots after the last filled one are not kept. */
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int last = items.size() - 1;
        while (last >= 0 && items.get(last).isEmpty()) {
            last--;
        }
        List<ItemStack> copies = new ArrayList<>();
        for (int i = 0; i <= last; i++) {
            copies.add(items.get(i).copy());
        }
        return new ItemContainerContents(List.copyOf(copies));
    }

    /** Fills the list from slot 0 with copies of the held stacks; the slots after them become EMPTY. */
    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, i < this.items.size() ? this.items.get(i).copy() : ItemStack.EMPTY);
        }
    }
}
