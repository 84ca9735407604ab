/*
 * Mixin invoker that exposes class_1845's registerPotionRecipe as the static
 * invokeRegisterPotionRecipe.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1845.class)
public interface BrewingRecipeRegistryMixin {

    @Invoker(value = "registerPotionRecipe")
    static void invokeRegisterPotionRecipe(class_1842 input, class_1792 item, class_1842 output) {
        // Mixin replaces this body when applied; the AssertionError only fires if it is not.
        throw new AssertionError();
    }
}
