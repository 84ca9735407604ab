/*
 * Keeps a living entity's max health in step with the armor it wears. On each change to an armor
 * slot, the health modifiers of the outgoing stack are removed first, and then those of the
 * incoming stack are added. Both steps go through applyModifier, which keys transient ADD_VALUE
 * modifiers by a fablemod identifier and checks hasModifier first, so adding twice or removing an
 * absent modifier does nothing. The bonuses come from two sources: a fixed table of items and the
 * vitality enchantment on humanoid armor.
 */
package dev.fable.fablemod.modifiers;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ArmorModifierHandler {
    /**
     * Slots that are not armor, such as the hands, return at once.
     */
    public static void handleEquipmentChange(LivingEntity player, EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {
        if (!slot.isArmor()) return;
        float currentHealth = player.getHealth();
        // Removal must run before adding. If both stacks use the same modifier id (the same item
        // again, or vitality in the same slot) and adding ran first, the add would see the id
        // already present and do nothing, and the removal would then strip the modifier the new
        // stack should keep.
        removeIfNeeded(player, slot, oldStack, newStack, currentHealth);
        addIfNeeded(player, slot, oldStack, newStack);
    }

    private static void addIfNeeded(LivingEntity player, EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {
        checkArmorBoost(player, slot, newStack, true);
        checkEnchantmentBoost(player, slot, newStack, true);
    }

    private static void removeIfNeeded(LivingEntity player, EquipmentSlot slot, ItemStack oldStack, ItemStack newStack, float currentHealth) {
        checkArmorBoost(player, slot, oldStack, false, currentHealth);
        checkEnchantmentBoost(player, slot, oldStack, false, currentHealth);
    }
    /**
     * Overload for the add path, which passes 0 as the current health.
     */
    private static void checkArmorBoost(LivingEntity player, EquipmentSlot slot, ItemStack stack, boolean isAdding) {
        checkArmorBoost(player, slot, stack, isAdding, 0);
    }

    /**
     * Amounts are added to MAX_HEALTH, so a titan chestplate gives +4.0 and a nightmare chestplate
     * gives -4.0. Map.ofEntries builds an immutable map and rejects duplicate keys when the class
     * loads.
     */
    private static final Map<Item, ArmorModifier> ARMOR_MODIFIERS = Map.ofEntries(
            Map.entry(FableItems.TITAN_BOOTS, new ArmorModifier(EquipmentSlot.FEET, "titan_boots", 1.0)),
            Map.entry(FableItems.TITAN_LEGGINGS, new ArmorModifier(EquipmentSlot.LEGS, "titan_leggings", 3.0)),
            Map.entry(FableItems.TITAN_CHESTPLATE, new ArmorModifier(EquipmentSlot.CHEST, "titan_chestplate", 4.0)),
            Map.entry(FableItems.TITAN_HELMET, new ArmorModifier(EquipmentSlot.HEAD, "titan_helmet", 2.0)),
            Map.entry(FableItems.TITAN_HORSE_ARMOR, new ArmorModifier(EquipmentSlot.BODY, "titan_horse_armor", 10.0)),
            Map.entry(FableItems.TITAN_NAUTILUS_ARMOR, new ArmorModifier(EquipmentSlot.BODY, "titan_nautilus_armor", 10.0)),

            Map.entry(FableItems.NIGHTMARE_BOOTS, new ArmorModifier(EquipmentSlot.FEET, "nightmare_boots", -1.0)),
            Map.entry(FableItems.NIGHTMARE_LEGGINGS, new ArmorModifier(EquipmentSlot.LEGS, "nightmare_leggings", -3.0)),
            Map.entry(FableItems.NIGHTMARE_CHESTPLATE, new ArmorModifier(EquipmentSlot.CHEST, "nightmare_chestplate", -4.0)),
            Map.entry(FableItems.NIGHTMARE_HELMET, new ArmorModifier(EquipmentSlot.HEAD, "nightmare_helmet", -2.0)),
            Map.entry(FableItems.NIGHTMARE_HORSE_ARMOR, new ArmorModifier(EquipmentSlot.BODY, "nightmare_horse_armor", -10.0)),
            Map.entry(FableItems.NIGHTMARE_NAUTILUS_ARMOR, new ArmorModifier(EquipmentSlot.BODY, "nightmare_nautilus_armor", -10.0))
    );
    private static void checkArmorBoost(LivingEntity player, EquipmentSlot slot, ItemStack stack, boolean isAdding, float currentHealth) {
        ArmorModifier modifier = ARMOR_MODIFIERS.get(stack.getItem());
        // Items missing from the table return null and are skipped. The slot check keeps a listed
        // item from counting when it sits in a slot other than its own.
        if (modifier != null && modifier.slot() == slot) {
            applyModifier(player, Attributes.MAX_HEALTH, modifier.id(), modifier.value(), isAdding, currentHealth);
        }
    }


    private static void checkEnchantmentBoost(LivingEntity player, EquipmentSlot slot, ItemStack stack, boolean isAdding) {
        checkEnchantmentBoost(player, slot, stack, isAdding, 0);
    }

    private static void checkEnchantmentBoost(LivingEntity player, EquipmentSlot slot, ItemStack stack, boolean isAdding, float currentHealth) {
        // Only the four humanoid armor slots carry vitality. BODY slots, such as horse or nautilus
        // armor, stop here, which also keeps getVitalityModifierId from throwing on them.
        if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) return;

        // An empty stack always removes this slot's vitality modifier, whatever isAdding says. On
        // the add path the removal has already run by then, so this is normally a no-op.
        if (stack.isEmpty()) {
            String id = getVitalityModifierId(slot);
            double boostAmount = getVitalityBoost(slot);
            applyModifier(player, Attributes.MAX_HEALTH, id, boostAmount, false, currentHealth);
            return;
        }

        if (BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.VITALITY, stack)) {
            // If the stack is present and it has the enchantment, apply or remove the boost
            String id = getVitalityModifierId(slot);
            double boostAmount = getVitalityBoost(slot);
            // Ids belong to the slot, not the item, so enchanted pieces in different slots stack
            // (a helmet at 1.0 plus a chestplate at 2.0 gives +3.0), while the same slot can never
            // hold the boost twice.
            applyModifier(player, Attributes.MAX_HEALTH, id, boostAmount, isAdding, currentHealth);
        }

    }

    /**
     * Any slot other than the four humanoid ones throws, so callers must filter first, as
     * checkEnchantmentBoost does.
     */
    private static String getVitalityModifierId(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> "vitality_head";
            case CHEST -> "vitality_chest";
            case LEGS -> "vitality_legs";
            case FEET -> "vitality_boots";
            default -> throw new IllegalArgumentException("Unsupported slot: " + slot);
        };
    }

    /**
     * A full enchanted set gives 1 + 2 + 2 + 1 = 6.0 extra max health.
     */
    private static double getVitalityBoost(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> 1.0;  // Helmet
            case CHEST -> 2.0; // Chestplate
            case LEGS -> 2.0;  // Leggings
            case FEET -> 1.0;  // Boots
            default -> 0;  // Invalid slot, no health boost
        };
    }

    private static void applyModifier(LivingEntity player, Holder<Attribute> attribute, String id, double amount, boolean isAdding, float currentHealth) {
        // A table id such as "titan_boots" becomes fablemod:titan_boots. Transient modifiers are
        // not saved with the entity.
        Identifier modifierId = Identifier.fromNamespaceAndPath("fablemod", id);
        AttributeModifier modifier = new AttributeModifier(modifierId, amount, AttributeModifier.Operation.ADD_VALUE);

        if (isAdding) {
            // This guard makes adding idempotent: putting on the same piece again does not stack
            // its bonus.
            if (!player.getAttributes().hasModifier(attribute, modifierId)) {
                player.getAttribute(attribute).addTransientModifier(modifier);
            }
        } else {
            if (player.getAttributes().hasModifier(attribute, modifierId)) {
                player.getAttribute(attribute).removeModifier(modifier);
            }
        }
    }
}
