// Stand-in for Minecraft's net.minecraft.world.item.equipment.ArmorType: the armor pieces, their slot and durability factor. Not the real implementation.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Vanilla's also carries each piece's name.
 */
public enum ArmorType {
    HELMET(EquipmentSlot.HEAD, 11),
    CHESTPLATE(EquipmentSlot.CHEST, 16),
    LEGGINGS(EquipmentSlot.LEGS, 15),
    BOOTS(EquipmentSlot.FEET, 13),
    BODY(EquipmentSlot.BODY, 16);

    private final EquipmentSlot slot;
    private final int unitDurability;

    ArmorType(EquipmentSlot slot, int unitDurability) {
        this.slot = slot;
        this.unitDurability = unitDurability;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }

    /** The material's durability times this piece's factor. */
    public int getDurability(int materialDurability) {
        return unitDurability * materialDurability;
    }
}
