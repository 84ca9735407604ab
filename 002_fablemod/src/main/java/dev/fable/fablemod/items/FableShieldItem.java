package dev.fable.fablemod.items;

import dev.fable.fablemod.items.fable.FableItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;

public class FableShieldItem extends class_1819 {

    public FableShieldItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true for every stack of this type.
     */
    @Override
    public boolean method_7846() { return true; }

    /**
     * @return true if the ingredient can repair this shield
     */
    @Override
    public boolean method_7878(class_1799 shield, class_1799 ingredient) {
        // if it's the diamond shield, only repair with diamonds
        if (shield.method_7909() == FableItems.DIAMOND_SHIELD) {
            // DIAMOND_SHIELD accepts only field_8477 as a repair ingredient.
            return ingredient.method_7909() == class_1802.field_8477;
        }
        else {
            // Every other FableShieldItem accepts only field_22020.
            return ingredient.method_7909() == class_1802.field_22020;
        }
    }

    /**
     * Whether the shield has a glint
     */
    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    /**
     * Enchantability of the shield
     */
    @Override
    public int method_7837() {
        // Fixed at 12 for all shields of this class.
        return 12;
    }
}
