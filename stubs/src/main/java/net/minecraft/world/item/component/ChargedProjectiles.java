// Stand-in for Minecraft's net.minecraft.world.item.component.ChargedProjectiles: the projectiles loaded into a crossbow. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Without an equals override, matching item lists compare unequal here, unlike Minecraft, which
 * compares the stacks.
 */
public final class ChargedProjectiles {
    private final List<ItemStack> items;

    private ChargedProjectiles(List<ItemStack> items) {
        this.items = items;
    }

    public static ChargedProjectiles of(List<ItemStack> items) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : items) {
            copies.add(stack.copy());
        }
        return new ChargedProjectiles(List.copyOf(copies));
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    /** Copies of the loaded stacks. */
    public List<ItemStack> itemCopies() {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : this.items) {
            copies.add(stack.copy());
        }
        return copies;
    }
}
