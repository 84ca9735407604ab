/*
 * Item whose tooltip lists bonuses worked out from its equip slot and the material tags it belongs
 * to. Protection lines show half the value on humanoid armor slots and the full value on any other
 * slot. Titan and nightmare lines show a per-slot health number from getHealthValue, as a gain or
 * a loss. Items with no equippable component get only the base tooltip.
 */
package dev.fable.fablemod.entries.effects;

import dev.fable.fablemod.entries.FableTags;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.Equippable;

public class EquipTooltipItem extends Item {
    public EquipTooltipItem(Properties settings) {
        super(settings);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay displayComponent,
            Consumer<Component> textConsumer, TooltipFlag type) {
        // Read from the item's default components, not from the stack, so changes to a single
        // stack's equippable data don't alter the tooltip.
        Equippable equippable = components().get(DataComponents.EQUIPPABLE);
        if (equippable == null) {
            super.appendHoverText(stack, context, displayComponent, textConsumer, type);
            return;
        }

        EquipmentSlot slot = equippable.slot();

        // Tag checks use the default stack because tags belong to the item, so any stack of it
        // would give the same answer.
        ItemStack defaultStack = getDefaultInstance();

        if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
            if (defaultStack.is(FableTags.CITRIN_MATERIAL)) {
                textConsumer.accept(Component.nullToEmpty("§2+50% Magic Protection"));
            }

            if (defaultStack.is(FableTags.NETHER_MATERIAL)) {
                textConsumer.accept(Component.nullToEmpty("§6+50% Fire Protection"));
            }
        } else {
            if (defaultStack.is(FableTags.CITRIN_MATERIAL)) {
                textConsumer.accept(Component.nullToEmpty("§2+100% Magic Protection"));
            }

            if (defaultStack.is(FableTags.NETHER_MATERIAL)) {
                textConsumer.accept(Component.nullToEmpty("§6+100% Fire Protection"));
            }
        }

        if (defaultStack.is(FableTags.TITAN_MATERIAL)) {
            textConsumer.accept(Component.nullToEmpty("§5+" + getHealthValue(slot) + " Max Health"));
        }

        if (defaultStack.is(FableTags.NIGHTMARE_MATERIAL)) {
            textConsumer.accept(Component.nullToEmpty("§dActivates §5Nightmare§d-Effect"));
            textConsumer.accept(Component.nullToEmpty("§c-" + getHealthValue(slot) + " Max Health"));
        }

        super.appendHoverText(stack, context, displayComponent, textConsumer, type);
    }

    /**
     * Health shown per slot. A full set of head, chest, legs and feet gives 2 + 4 + 3 + 1 = 10,
     * the same as one body piece. Hands and any other slot give 0, so a chest piece shows "+4" and
     * a held item "+0".
     */
    private int getHealthValue(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> 2;
            case CHEST -> 4;
            case LEGS -> 3;
            case FEET -> 1;
            case BODY -> 10;
            default -> 0;
        };
    }
}
