/*
 * Tool material constants answering class_1832: mining level, durability, mining speed, attack
 * damage, enchantability and a repair ingredient. The first three build the ingredient from a
 * FableTags entry with method_8106, and the last two from a single item with method_8091. Each
 * ingredient sits behind a supplier wrapped in class_3528.
 */
package dev.fable.fablemod.items.fable.materials;

import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.items.fable.FableTags;

import java.util.function.Supplier;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_3528;

public enum FableMaterials implements class_1832 {

    CITRIN(2, 375, 6.0F, 0.0F, 14, () -> class_1856.method_8106(FableTags.CITRIN_FRAGMENT)),
    NETHER(2, 500, 6.5F, 0.0F, 14, () -> class_1856.method_8106(FableTags.NETHER_INGOT)),
    /**
     * TITAN's 999999999 durability still fits in an int, below Integer.MAX_VALUE of 2147483647.
     */
    TITAN(3,999999999, 8.0F, 0.0F, 22, () -> class_1856.method_8106(FableTags.TITAN_INGOT)),
    NIGHTMARE(4,4064, 9.0F, 0.0F, 26, () -> class_1856.method_8091(FableItems.NIGHTMARE_FUEL)),
    /**
     * The only constant with a nonzero attackDamage, 5.0. The lone semicolon after it lets further
     * constants be added with just a trailing comma.
     */
    BUFFED_NETHERITE(4, 2031, 9.0F, 5.0F, 15, () -> class_1856.method_8091(class_1802.field_22020)),

    ;

    private final int miningLevel;
    private final int itemDurability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final class_3528<class_1856> repairIngredient;

    FableMaterials(int miningLevel, int itemDurability, float miningSpeed, float attackDamage, int enchantability, Supplier<class_1856> ingredientSupplier) {
        this.miningLevel = miningLevel;
        this.itemDurability = itemDurability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairIngredient = new class_3528<>(ingredientSupplier);
    }

    @Override
    public int method_8025() {
        return itemDurability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8024() {
        return miningLevel;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    @Override
    public class_1856 method_8023() {
        return repairIngredient.method_15332();
    }
}
