// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem: a smithing template and the texts its tooltip shows. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.TooltipDisplay;

import java.util.List;
import java.util.function.Consumer;

public class SmithingTemplateItem extends Item {
    private final Component appliesTo;
    private final Component ingredients;

    /** The slot descriptions and empty-slot icons are for the smithing screen, which is not rebuilt. */
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotDescription,
            Component additionsSlotDescription, List<Identifier> baseSlotEmptyIcons, List<Identifier> additionalSlotEmptyIcons,
            Properties properties) {
        super(properties);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
    }

    /** The "applies to" and "ingredients" texts. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Minecraft also adds an upgrade title and the "Applies to:" and "Ingredients:" headings;
        // this stub adds only the two texts.
        tooltip.accept(this.appliesTo);
        tooltip.accept(this.ingredients);
    }
}
