package dev.fable.fablemod.items;

import dev.fable.fablemod.items.fable.FableItems;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class Parachute extends class_1792 {

    public Parachute(class_1792.class_1793 settings) {
        super(settings);
    }

    // Check if the living entity is a player holding the parachute in their main hand or off hand
    public static boolean hasParachuteEquipped(class_1309 livingEntity) {
        // Any non-player entity returns false.
        if (livingEntity instanceof class_1657 playerEntity) {


            // Check main hand for parachute
            class_1799 itemStack = playerEntity.method_6047();
            // The main hand is checked first. The off hand is read only when the main hand is null
            // or holds something else.
            if (itemStack == null || itemStack.method_7909() != FableItems.PARACHUTE) {
                itemStack = playerEntity.method_6079(); // check the off hand if the main hand has no parachute
            }

            // Check parachute is now in the correct hand - return true if so
            if (itemStack != null && itemStack.method_7909() == FableItems.PARACHUTE) {
                return true;
            }
        }
        return false;
    }
}
