// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: the attribute modifiers an item gives, each in a
// slot group and with how its tooltip line is shown. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.apache.commons.lang3.function.TriConsumer;
import org.jetbrains.annotations.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public static Builder builder() {
        return new Builder();
    }

    /** The modifiers whose slot group is exactly this group (as the tooltip lists them per group). */
    public void forEach(EquipmentSlotGroup slot, TriConsumer<Holder<Attribute>, AttributeModifier, Display> consumer) {
        for (Entry entry : this.modifiers) {
            if (entry.slot() == slot) {
                consumer.accept(entry.attribute(), entry.modifier(), entry.display());
            }
        }
    }

    /** The modifiers that apply while the item is in the slot. */
    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        for (Entry entry : this.modifiers) {
            if (entry.slot().test(slot)) {
                consumer.accept(entry.attribute(), entry.modifier());
            }
        }
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot, Display display) {
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
            this.entries.add(new Entry(attribute, modifier, slot, Display.Default.INSTANCE));
            return this;
        }

        public ItemAttributeModifiers build() {
            return new ItemAttributeModifiers(List.copyOf(this.entries));
        }
    }

    /** How a modifier appears in the tooltip. */
    public interface Display {
        void apply(Consumer<Component> tooltip, @Nullable Player player, Holder<Attribute> attribute, AttributeModifier modifier);

        /**
         * The usual line: "+2 Armor" style for a modifier; for the item's base attack damage or speed, the
         * player's base value is added and the total is shown (" 7 Attack Damage").
         */
        class Default implements Display {
            public static final Default INSTANCE = new Default();
            private static final DecimalFormat FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

            @Override
            public void apply(Consumer<Component> tooltip, @Nullable Player player, Holder<Attribute> attribute, AttributeModifier modifier) {
                double amount = modifier.amount();
                boolean total = false;
                if (player != null) {
                    if (modifier.is(Item.BASE_ATTACK_DAMAGE_ID)) {
                        amount += player.getAttributeBaseValue(Attributes.ATTACK_DAMAGE);
                        total = true;
                    } else if (modifier.is(Item.BASE_ATTACK_SPEED_ID)) {
                        amount += player.getAttributeBaseValue(Attributes.ATTACK_SPEED);
                        total = true;
                    }
                }
                // Multiplied operations become percentages as in vanilla, but vanilla also scales
                // knockback resistance by ten, which this stub does not.
                double shown = modifier.operation() == AttributeModifier.Operation.ADD_VALUE ? amount : amount * 100.0;
                String percent = modifier.operation() == AttributeModifier.Operation.ADD_VALUE ? "" : "%";
                // A zero amount still gets a "+0" line here, where vanilla adds no line; the text
                // is also built literally, not from vanilla's attribute.modifier translation keys,
                // and has no colour.
                String number = total ? " " + FORMAT.format(shown) : (shown >= 0.0 ? "+" : "-") + FORMAT.format(Math.abs(shown));
                tooltip.accept(Component.literal(number + percent + " ")
                        .append(Component.translatable(attribute.value().getDescriptionId())));
            }
        }
    }
}
