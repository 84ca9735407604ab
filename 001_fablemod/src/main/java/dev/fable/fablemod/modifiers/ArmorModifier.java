/*
 * Holds the slot an item must occupy, an id and an amount.
 */
package dev.fable.fablemod.modifiers;

import net.minecraft.world.entity.EquipmentSlot;

public record ArmorModifier(EquipmentSlot slot, String id, double value) {}
