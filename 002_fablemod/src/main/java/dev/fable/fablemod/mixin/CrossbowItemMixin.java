/*
 * After class_1764's createArrow returns, this increases a value on the returned class_1665 when
 * the crossbow has a TENSION level above 0.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.enchantments.ModEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1764.class)
public class CrossbowItemMixin {
    @Inject(method = "createArrow", at = @At("RETURN"), cancellable = true)
    private static void createArrow(class_1937 world, class_1309 shooter, class_1799 crossbow, class_1799 arrow, CallbackInfoReturnable<class_1665> cir) {
        if (class_1890.method_8225(ModEnchantments.TENSION, crossbow) > 0) {
            int tensionLevel = class_1890.method_8225(ModEnchantments.TENSION, crossbow);
            final class_1665 persistentProjectileEntity = cir.getReturnValue();
            // Adds tensionLevel * 0.33 + 0.5 to the value from method_7448 and writes the result
            // with method_7438. Level 2 adds 1.16, and level 3 adds 1.49.
            persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() + tensionLevel * 0.33 + 0.5);
            // Hands back the same object, already changed in place.
            cir.setReturnValue(persistentProjectileEntity);
        }
    }
}
