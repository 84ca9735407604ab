// Stand-in for Minecraft's net.minecraft.world.item.equipment.trim.ArmorTrim: the trim on a piece of armor (its material). Not the real implementation.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

import java.util.function.Consumer;

/**
 * Vanilla's also holds a pattern, and its tooltip adds an upgrade title and a pattern line.
 */
public record ArmorTrim(Holder<TrimMaterial> material) implements TooltipProvider {
    /** One line naming the trim material. */
    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
        this.material.unwrapKey().ifPresent(key -> tooltip.accept(Component.translatable(
                "trim_material." + key.identifier().getNamespace() + "." + key.identifier().getPath())));
    }
}
