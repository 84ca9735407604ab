// Stand-in for Minecraft's net.minecraft.world.item.component.TooltipDisplay: which components an item's tooltip leaves out. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponentType;

import java.util.Set;

public record TooltipDisplay(Set<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public boolean shows(DataComponentType<?> type) {
        // Vanilla also hides every component when its hide-tooltip flag is set.
        return !this.hiddenComponents.contains(type);
    }
}
