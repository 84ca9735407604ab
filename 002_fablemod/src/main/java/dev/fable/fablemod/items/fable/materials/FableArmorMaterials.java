/*
 * Four armor material constants. Each gives a name, a durability multiplier, per-slot protection
 * values keyed by class_1738.class_8051, enchantability, an equip sound, toughness, knockback
 * resistance and a repair ingredient. A slot's durability is computed rather than stored:
 * BASE_DURABILITY's entry for that slot times the constant's multiplier. The getters answer
 * class_1741, and the same name is also returned as the class_3542 string.
 */
package dev.fable.fablemod.items.fable.materials;

import dev.fable.fablemod.items.fable.FableItems;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3528;
import net.minecraft.class_3542;

public enum FableArmorMaterials implements class_3542, class_1741 {
    /**
     * method_654 receives the new EnumMap and a lambda that fills it with four slot values, and
     * its result becomes protectionAmounts. All four constants use the same 3, 6, 8, 3 values.
     */
    CITRIN("citrin", 23, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 9, class_3417.field_14862, 0.5F, 0.0F, () -> {
        return class_1856.method_8091(FableItems.CITRIN_FRAGMENT);
    }),
    NETHER("nether", 32, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 10, class_3417.field_14862, 1.5F, 0.0F, () -> {
        return class_1856.method_8091(FableItems.NETHER_INGOT);
    }),
    /**
     * A multiplier of 0 makes method_48402 return 0 for every TITAN slot.
     */
    TITAN("titan", 0, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 22, class_3417.field_15103, 2.0F, 0.0F, () -> {
        return class_1856.method_8091(FableItems.TITAN_INGOT);
    }),
    NIGHTMARE("nightmare", 60, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 25, class_3417.field_26945, 2.5F, 0.0F, () -> {
        // Unlike the other three, NIGHTMARE repairs with a class_1802 field rather than a
        // FableItems one.
        return class_1856.method_8091(class_1802.field_27063);
    });

    public static final class_3542.class_7292<FableArmorMaterials> CODEC = class_3542.method_28140(FableArmorMaterials::values);
    /**
     * Base per-slot figures shared by every constant; method_48402 multiplies them by
     * durabilityMultiplier.
     */
    private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY = class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 13);
        map.put(class_1738.class_8051.field_41936, 15);
        map.put(class_1738.class_8051.field_41935, 16);
        map.put(class_1738.class_8051.field_41934, 11);
    });
    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<class_1738.class_8051, Integer> protectionAmounts;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_3528<class_1856> repairIngredientSupplier;

    private FableArmorMaterials(String name, int durabilityMultiplier, EnumMap<class_1738.class_8051, Integer> protectionAmounts, int enchantability, class_3414 equipSound, float toughness, float knockbackResistance, Supplier<class_1856> repairIngredientSupplier) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredientSupplier = new class_3528<>(repairIngredientSupplier);
    }

    /**
     * For example, CITRIN for field_41936 gives 15 * 23 = 345, and NIGHTMARE for field_41937 gives
     * 13 * 60 = 780. A slot missing from BASE_DURABILITY makes get return null, and unboxing that
     * throws NullPointerException.
     */
    public int method_48402(class_1738.class_8051 type) {
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    /**
     * The same rule applies here: the slot must be in protectionAmounts, or unboxing null throws
     * NullPointerException.
     */
    public int method_48403(class_1738.class_8051 type) {
        return this.protectionAmounts.get(type);
    }

    public int method_7699() {
        return this.enchantability;
    }

    public class_3414 method_7698() {
        return this.equipSound;
    }

    public class_1856 method_7695() {
        return this.repairIngredientSupplier.method_15332();
    }

    /**
     * method_7694 and method_15434 both return the one name field, so the material name and the
     * string form cannot differ.
     */
    public String method_7694() {
        return this.name;
    }

    public float method_7700() {
        return this.toughness;
    }

    public float method_24355() {
        return this.knockbackResistance;
    }

    public String method_15434() {
        return this.name;
    }
}
