/*
 * Defines four enum constants whose constructor stores its arguments in final fields, wrapping
 * only the repair supplier in class_3528. The accessor methods read those fields back unchanged.
 * The one derived value is method_48402, which multiplies a shared BASE_DURABILITY table by the
 * constant's multiplier. The name string is returned by both method_7694 and method_15434.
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
     * All four constants fill an identical map: 3, 6, 8 and 3 for field_41937, field_41936,
     * field_41935 and field_41934. They differ in the other arguments, though the last float is 0
     * for every one.
     */
    CITRIN("citrin", 23,
            class_156.method_654(new EnumMap<class_1738.class_8051,Integer>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }),
            9, class_3417.field_14862, 0.5f, 0.0F,
            () -> {return class_1856.method_8091(FableItems.CITRIN_FRAGMENT);}),

    NETHER("nether", 32,
            class_156.method_654(new EnumMap<class_1738.class_8051,Integer>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }),
            10, class_3417.field_14862, 1.5f, 0.0F,
            () -> {return class_1856.method_8091(FableItems.NETHER_INGOT);}),

    TITAN("titan", 0,
            class_156.method_654(new EnumMap<class_1738.class_8051,Integer>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }),
            22, class_3417.field_15103, 2f, 0.0F,
            () -> {return class_1856.method_8091(FableItems.TITAN_INGOT);}),

    /**
     * NIGHTMARE has the highest multiplier, 60, so method_48402 gives its field_41935 piece 16 *
     * 60 = 960. Its repair item comes from class_1802 rather than FableItems.
     */
    NIGHTMARE("nightmare", 60,
            class_156.method_654(new EnumMap<class_1738.class_8051,Integer>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 3);
    }),
            25, class_3417.field_26945, 2.5f, 0.0F,
            () -> {return class_1856.method_8091(class_1802.field_27063);});

    // base durability of each armour piece, multiplied by the material's durabilityMultiplier
    private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY = class_156.method_654(new EnumMap<class_1738.class_8051,Integer>(class_1738.class_8051.class), (map) -> {
        // The same four keys as the protection maps are filled here. method_48402 unboxes the
        // lookup, so a type missing from this table would throw NullPointerException.
        map.put(class_1738.class_8051.field_41937, 13);
        map.put(class_1738.class_8051.field_41936, 15);
        map.put(class_1738.class_8051.field_41935, 16);
        map.put(class_1738.class_8051.field_41934, 11);
    });

// these are the properties of each type of armour
    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<class_1738.class_8051, Integer> protectionAmounts;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_3528<class_1856> repairIngredientSupplier;

    private FableArmorMaterials(String name, int durabilityMultiplier, EnumMap<class_1738.class_8051, Integer> protectionAmounts, // note: not *base array
                                int enchantability, class_3414 equipSound, float toughness, float knockbackResistance,
                                Supplier<class_1856> repairIngredientSupplier) {
        // important: this is NOT durability, it is durability MULTIPLIER. See above.
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // Each supplier is a lambda, so a FableItems field such as CITRIN_FRAGMENT is read only
        // when it runs through method_15332 in method_7695, not while the enum constants are
        // built.
        this.repairIngredientSupplier = new class_3528<>(repairIngredientSupplier);
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // For CITRIN and the field_41937 piece this gives 13 * 23 = 299; NETHER gives 13 * 32 =
        // 416 for the same piece.
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // The stored value is unboxed, so a type with no entry would throw NullPointerException.
        return this.protectionAmounts.get(type);
    }

    public int method_7699(){
        return this.enchantability;
    }

    public class_3414 method_7698(){
        return this.equipSound;
    }

    public class_1856 method_7695(){
        return this.repairIngredientSupplier.method_15332();
    }

    public String method_7694(){
        return this.name;
    }

    public float method_7700(){
        return this.toughness;
    }

    public float method_24355(){
        return this.knockbackResistance;
    }

    @Override
    public String method_15434(){
        // Returns the same name string as method_7694.
        return this.name;
    }
}
