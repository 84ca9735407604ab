/*
 * Raises the mining speed that class_1766 reports for nine listed class_2246 blocks. The bonus is
 * added to the value getMiningSpeedMultiplier already computed, not substituted for it.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.enchantments.ModEnchantments;

import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1766.class)
public class MiningToolItemMixin {

    @Inject(at = @At("RETURN"), method = "getMiningSpeedMultiplier", cancellable = true)
    private void getMiningSpeedMultiplier(class_1799 stack, class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_2248 block = state.method_26204();
        // Blocks outside this list keep the original multiplier untouched.
        if (block == class_2246.field_28888 ||
                block == class_2246.field_29219 ||
                block == class_2246.field_29221 ||
                block == class_2246.field_29029 ||
                block == class_2246.field_29220 ||
                block == class_2246.field_29026 ||
                block == class_2246.field_29027 ||
                block == class_2246.field_29028 ||
                block == class_2246.field_29030) {
            // With DEEPNESS the bonus is 5 per level, so level 2 on a base of 4 returns 14.
            // Without the enchantment, any class_1766 still gets a flat 3 on these blocks.
            if (class_1890.method_8225(ModEnchantments.DEEPNESS, stack) > 0) {
                cir.setReturnValue(cir.getReturnValue() + (class_1890.method_8225(ModEnchantments.DEEPNESS, stack) * 5f));
            } else {
                cir.setReturnValue(cir.getReturnValue() + 3f);
            }
        }
    }
}
