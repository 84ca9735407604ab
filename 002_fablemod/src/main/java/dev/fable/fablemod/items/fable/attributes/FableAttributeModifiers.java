/*
 * Enumerates eight fixed FableAttributeModifier instances, each for a FableItems item, with a
 * class_1304 slot, a fixed UUID string, a name and operation field_6328. The instances are built
 * when the enum class initializes, so the FableItems fields they read must be assigned before
 * then. The constructor never calls FableAttributeModifier.register. getModifier finds an entry
 * only after its getFableAttributeModifier() result has been registered elsewhere.
 */
package dev.fable.fablemod.items.fable.attributes;

import dev.fable.fablemod.items.fable.FableItems;

import net.minecraft.class_1304;
import net.minecraft.class_1322;

public enum FableAttributeModifiers {

    /**
     * The TITAN values are 1, 2, 3 and 4 from boots to chestplate. Each value becomes the amount
     * of the single class_5134.field_23716 entry in that modifier's multimap.
     */
    TITAN_BOOT_BOOST(new FableAttributeModifier(FableItems.TITAN_BOOTS, class_1304.field_6166, "a179274f-c93e-4b89-9f09-2900bbfb2d13", "boot_boost", 1, class_1322.class_1323.field_6328)),
    TITAN_HELMET_BOOST(new FableAttributeModifier(FableItems.TITAN_HELMET, class_1304.field_6169, "7a8c4b78-1b0e-4315-b3dd-2c47a3184aa3", "helmet_boost", 2, class_1322.class_1323.field_6328)),
    TITAN_LEGGINGS_BOOST(new FableAttributeModifier(FableItems.TITAN_LEGGINGS, class_1304.field_6172, "21e31eac-76a0-40b7-9e0c-782d02557d35", "leggings_boost", 3, class_1322.class_1323.field_6328)),
    TITAN_CHESTPLATE_BOOST(new FableAttributeModifier(FableItems.TITAN_CHESTPLATE, class_1304.field_6174, "0ef876bd-108a-4fbc-8cd8-d7181125a0bd", "chestplate_boost", 4, class_1322.class_1323.field_6328)),

    /**
     * The NIGHTMARE entries reuse the same four slots with negated values, -1 to -4. Each one
     * mirrors the TITAN entry of its slot at the opposite sign.
     */
    NIGHTMARE_BOOT_BOOST(new FableAttributeModifier(FableItems.NIGHTMARE_BOOTS, class_1304.field_6166, "359b6f94-c8cb-4d52-85ec-938ec73606b6", "nightmare_boot_boost", -1, class_1322.class_1323.field_6328)),
    NIGHTMARE_HELMET_BOOST(new FableAttributeModifier(FableItems.NIGHTMARE_HELMET, class_1304.field_6169, "35003177-cbfc-4068-9039-3384d8a7ad99", "nightmare_helmet_boost", -2, class_1322.class_1323.field_6328)),
    NIGHTMARE_LEGGINGS_BOOST(new FableAttributeModifier(FableItems.NIGHTMARE_LEGGINGS, class_1304.field_6172, "a0fa2325-d7b6-4b99-94a6-ec52b259a6c0", "nightmare_leggings_boost", -3, class_1322.class_1323.field_6328)),
    NIGHTMARE_CHESTPLATE_BOOST(new FableAttributeModifier(FableItems.NIGHTMARE_CHESTPLATE, class_1304.field_6174, "187da2d4-44a8-408d-bf2d-693b0d83210d", "nightmare_chestplate_boost", -4, class_1322.class_1323.field_6328));

    private FableAttributeModifier fableAttributeModifier;

    public FableAttributeModifier getFableAttributeModifier() {
        return fableAttributeModifier;
    }

    FableAttributeModifiers(FableAttributeModifier fableAttributeModifier) {
        this.fableAttributeModifier = fableAttributeModifier;
    }

}
