/*
 * Keeps attribute modifiers on a living entity in step with the item in a slot when that item
 * changes. handleEquipmentChange runs the removal path against the previous stack first, then the
 * adding path against the new stack; each path checks the fixed armor sets and the VITALITY
 * enchantment. Every change goes through applyModifier, which targets class_5134.field_23716 with
 * a fixed UUID per source. Adding is skipped when that UUID is already present, and removal acts
 * only when it is. After a removal, if method_6032 exceeds 20, method_6033 sets it to the value
 * captured before the change minus the modifier amount, but not below 20.
 */
package dev.fable.fablemod.util;

import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;

import dev.fable.fablemod.enchantments.ModEnchantments;
import dev.fable.fablemod.items.fable.FableItems;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_5134;

public class ArmorModifierHandler {
    public static void handleEquipmentChange(class_1309 player, class_1304 slot, class_1799 previousItem, class_1799 currentItem) {
        // A slot for which method_46643 is false returns before anything is read or changed.
        if (!slot.method_46643()) return;
        // This is read once, before any removal, so each removal step below starts from the
        // pre-change value and not from one an earlier step already lowered.
        float currentHealth = player.method_6032();

        // Removal runs first so that swapping between two items that share a UUID, such as two
        // VITALITY pieces in the same slot, leaves the modifier present. If adding ran first, the
        // add would be skipped as a duplicate and the removal would then delete the modifier.
        removeIfNeeded(player, slot, previousItem, currentItem, currentHealth);
        addIfNeeded(player, slot, previousItem, currentItem);
    }

    private static void addIfNeeded(class_1309 player, class_1304 slot, class_1799 prev, class_1799 curr) {
        checkArmorBoost(player, slot, curr, true);
        checkEnchantmentBoost(player, slot, curr, true);
    }


    private static void removeIfNeeded(class_1309 player, class_1304 slot, class_1799 prev, class_1799 curr, float currentHealth) {
        checkArmorBoost(player, slot, prev, false, currentHealth);
        checkEnchantmentBoost(player, slot, prev, false, currentHealth);
    }

    /**
     * The 0.0f argument is read only on the removal branch of applyModifier, so applying calls
     * never use it.
     */
    private static void checkArmorBoost(class_1309 player, class_1304 slot, class_1799 item, boolean applying) {
        checkArmorBoost(player, slot, item, applying, 0.0f);
    }

    /**
     * On removal an empty stack matches each branch for its slot, so both the titan and the
     * nightmare chain remove that slot's modifier; an empty stack adds nothing. At most one titan
     * and one nightmare modifier is handled per call.
     */
    private static void checkArmorBoost(class_1309 player, class_1304 slot, class_1799 item, boolean applying, float originalHealth) {
        // titan
        boolean stackIsEmpty = !applying && item.method_7960();
        // Titan amounts by slot are field_6166 +1, field_6172 +3, field_6174 +4 and field_6169 +2.
        // The nightmare chain below uses the same sizes negated, so a full set of either shifts
        // the attribute by 10 in total.
        if (((stackIsEmpty || item.method_7909() == FableItems.TITAN_BOOTS) && slot == class_1304.field_6166)) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("a179274f-c93e-4b89-9f09-2900bbfb2d13"), "titan_boots", 1.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.TITAN_LEGGINGS) && slot == class_1304.field_6172) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("21e31eac-76a0-40b7-9e0c-782d02557d35"), "titan_leggings", 3.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.TITAN_CHESTPLATE) && slot == class_1304.field_6174) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("0ef876bd-108a-4fbc-8cd8-d7181125a0bd"), "titan_chestplate", 4.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.TITAN_HELMET) && slot == class_1304.field_6169) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("7a8c4b78-1b0e-4315-b3dd-2c47a3184aa3"), "titan_helmet", 2.0, applying, originalHealth);
        }
        // nightmare
        if ((stackIsEmpty || item.method_7909() == FableItems.NIGHTMARE_BOOTS) && slot == class_1304.field_6166) {
            // A negative amount makes removal raise the value. With 24 captured, removing
            // nightmare_leggings (-3) sets max(20, 24 + 3) = 27, provided method_6032 still
            // exceeds 20 once the modifier is gone.
            applyModifier(player, class_5134.field_23716, UUID.fromString("359b6f94-c8cb-4d52-85ec-938ec73606b6"), "nightmare_boots", -1.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.NIGHTMARE_LEGGINGS) && slot == class_1304.field_6172) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("a0fa2325-d7b6-4b99-94a6-ec52b259a6c0"), "nightmare_leggings", -3.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.NIGHTMARE_CHESTPLATE) && slot == class_1304.field_6174) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("187da2d4-44a8-408d-bf2d-693b0d83210d"), "nightmare_chestplate", -4.0, applying, originalHealth);
        } else if ((stackIsEmpty || item.method_7909() == FableItems.NIGHTMARE_HELMET) && slot == class_1304.field_6169) {
            applyModifier(player, class_5134.field_23716, UUID.fromString("35003177-cbfc-4068-9039-3384d8a7ad99"), "nightmare_helmet", -2.0, applying, originalHealth);
        }
    }

    private static void checkEnchantmentBoost(class_1309 player, class_1304 slot, class_1799 item, boolean applying) {
        checkEnchantmentBoost(player, slot, item, applying, 0.0f);
    }

    private static void checkEnchantmentBoost(class_1309 player, class_1304 slot, class_1799 item, boolean applying, float originalHealth) {
        // An empty stack always takes the removal branch with applying forced to false, so the
        // slot's vitality modifier is dropped whichever path made the call.
        if (item.method_7960()) {
            UUID uuid = getVitalityUUID(slot);
            double amount = getVitalityBoost(slot);
            applyModifier(player, class_5134.field_23716, uuid, "vitality", amount, false, originalHealth);
            return;
        }
        // Only the presence of VITALITY matters here; its level in the map is never read, so every
        // level gives the same per-slot amount.
        Map<class_1887, Integer> enchantments = class_1890.method_8222(item);
        if (enchantments.containsKey(ModEnchantments.VITALITY)) {
            UUID uuid = getVitalityUUID(slot);
            double amount = getVitalityBoost(slot);
            applyModifier(player, class_5134.field_23716, uuid, "vitality", amount, applying, originalHealth);
        }
    }

    /**
     * One UUID per slot lets vitality pieces in different slots stack, while a second piece in the
     * same slot counts as the same modifier.
     */
    private static UUID getVitalityUUID(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> UUID.fromString("4a712916-9b21-4b89-8fef-ec76a017e069");
            case field_6174 -> UUID.fromString("6296cfb8-cc39-4eec-aee9-54e5d4383db0");
            case field_6172 -> UUID.fromString("0264f0bf-3dfb-4173-aede-47ba527a5fe9");
            case field_6166 -> UUID.fromString("87b4459f-d1a7-4abc-8053-2d7bcd444f00");
            // Both callers request the UUID before the amount, so an unsupported slot throws here
            // and they never reach the 0.0 default in getVitalityBoost.
            default -> throw new IllegalArgumentException("Unsupported slot: " + slot);
        };
    }

    private static double getVitalityBoost(class_1304 slot) {
        // One VITALITY piece in each of the four slots adds 1 + 2 + 2 + 1 = 6 in total.
        return switch (slot) {
            case field_6169, field_6166 -> 1.0;
            case field_6174, field_6172 -> 2.0;
            default -> 0.0;
        };
    }

    private static void applyModifier(class_1309 player, class_1320 attribute, UUID modifierID, String name, double amount, boolean applying, float currentHealth) {
        Multimap<class_1320, class_1322> multimap = MultimapBuilder.hashKeys().arrayListValues().build();
        multimap.put(attribute, new class_1322(modifierID, name, amount, class_1322.class_1323.field_6328));
        if (applying) {
            // Checking by attribute and UUID stops repeated calls for the same source from adding
            // the amount twice.
            if (!player.method_6127().method_27305(attribute, modifierID))
                player.method_6127().method_26854(multimap);
        } else {
            if (player.method_6127().method_27305(attribute, modifierID)) {
                // For example, with 26 captured, removing titan_chestplate (4) sets max(20, 22) =
                // 22, and with 22 captured it sets max(20, 18) = 20. If method_6032 is 20 or less
                // after the removal, nothing is set.
                player.method_6127().method_26847(multimap);
                // lower health by the removed amount, but not below 20
                if (player.method_6032() > 20.0f)
                    player.method_6033(Math.max(20.0f, currentHealth - (float) amount));
            }
        }
    }
}
