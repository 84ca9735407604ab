/*
 * Builds one class_1842 holding a class_1293 of CustomEffects.MENDING with the values 100 and 0,
 * and registers it under the id fablemod:mending_potion. It then adds one brewing recipe for it
 * through BrewingRecipeRegistryMixin. MENDING_POTION stays null until registerPotions runs.
 */
package dev.fable.fablemod.potions;

import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.items.fable.effects.CustomEffects;
import dev.fable.fablemod.mixin.BrewingRecipeRegistryMixin;

import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModPotions {

    public static class_1842 MENDING_POTION;

    public static class_1842 registerPotion(String name) {
        return class_2378.method_10230(class_7923.field_41179, new class_2960("fablemod", name),
                new class_1842(new class_1293(CustomEffects.MENDING, 100, 0)));
    }

    public static void registerPotions() {
        MENDING_POTION = registerPotion("mending_potion");

        // This runs after the assignment so the recipe receives the registered potion and not
        // null.
        registerPotionRecipes();
    }

    private static void registerPotionRecipes() {

        BrewingRecipeRegistryMixin.invokeRegisterPotionRecipe(class_1847.field_8999, FableItems.TITAN_POWDER, MENDING_POTION);


    }
}
