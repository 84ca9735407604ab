// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: per-item use cooldowns of a player, counted in ticks. Not the real implementation.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    /** Remaining ticks by item. */
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        // Keyed by item only, whereas Minecraft uses a USE_COOLDOWN component's cooldown group
        // when the stack has one.
        this.cooldowns.put(stack.getItem(), ticks);
    }

    public boolean isOnCooldown(ItemStack stack) {
        return this.cooldowns.containsKey(stack.getItem());
    }

    public void tick() {
        Iterator<Map.Entry<Item, Integer>> it = this.cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, Integer> entry = it.next();
            if (entry.getValue() <= 1) {
                it.remove();
            } else {
                entry.setValue(entry.getValue() - 1);
            }
        }
    }
}
