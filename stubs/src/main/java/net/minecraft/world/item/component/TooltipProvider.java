// Stand-in for Minecraft's net.minecraft.world.item.component.TooltipProvider: a component that adds lines to an item's tooltip. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

import java.util.function.Consumer;

public interface TooltipProvider {
    void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag);
}
