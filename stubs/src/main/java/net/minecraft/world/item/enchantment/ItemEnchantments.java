// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments: the enchantments on a stack with their levels. Not the real implementation.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class ItemEnchantments implements TooltipProvider {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> enchantments;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Holder<Enchantment>> keySet() {
        return Collections.unmodifiableSet(this.enchantments.keySet());
    }

    /** The level, or 0 when the enchantment is not there. */
    public int getLevel(Holder<Enchantment> enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public boolean isEmpty() {
        return this.enchantments.isEmpty();
    }

    /** One line per enchantment: its translation key and level. */
    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
        for (Map.Entry<Holder<Enchantment>, Integer> entry : this.enchantments.entrySet()) {
            String key = entry.getKey().unwrapKey()
                    .map(id -> "enchantment." + id.identifier().getNamespace() + "." + id.identifier().getPath())
                    .orElse("enchantment");
            // The level is appended as a plain number, where vanilla shows it through its
            // enchantment.level translation and leaves it out when the maximum level is 1; curses
            // are not coloured here either.
            tooltip.accept(Component.translatable(key).append(Component.literal(" " + entry.getValue())));
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ItemEnchantments other && this.enchantments.equals(other.enchantments));
    }

    @Override
    public int hashCode() {
        return this.enchantments.hashCode();
    }

    /** A changeable copy. */
    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments enchantments) {
            this.enchantments = new LinkedHashMap<>(enchantments.enchantments);
        }

        public int getLevel(Holder<Enchantment> enchantment) {
            return this.enchantments.getOrDefault(enchantment, 0);
        }

        /** Sets the level if it is higher than the current one. */
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            // No upper limit applies here; vanilla clamps the level to 255.
            if (level > this.getLevel(enchantment)) {
                this.enchantments.put(enchantment, level);
            }
        }

        public void removeIf(Predicate<Holder<Enchantment>> predicate) {
            this.enchantments.keySet().removeIf(predicate);
        }

        public ItemEnchantments toImmutable() {
            return this.enchantments.isEmpty() ? EMPTY : new ItemEnchantments(Collections.unmodifiableMap(new LinkedHashMap<>(this.enchantments)));
        }
    }
}
