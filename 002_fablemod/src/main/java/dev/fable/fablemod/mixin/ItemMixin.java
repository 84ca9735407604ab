/*
 * Mixin into class_1792 that gives every class_1819 item an enchantability of 10. It also holds
 * two shield speed helpers that share the static originalSpeed. The first records the base of the
 * user's class_5134.field_23719 attribute once, then sets it to that base plus 0.1 per THINNESS
 * level. The second sets the base back to the recorded value.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.enchantments.ModEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemMixin {
    /**
     * Static, so a single value is shared by every user. A value of 0 means nothing has been
     * recorded yet.
     */
    private static double originalSpeed;

    @Inject(at = @At("TAIL"), method = "getEnchantability",cancellable = true)
    private void makeShieldsEnchantable(CallbackInfoReturnable<Integer> cir) {
        class_1792 item = (class_1792) (Object) this;
        if (item instanceof class_1819) {
            // Injected at TAIL, so the value the original method computed is replaced, but only
            // for class_1819 items.
            cir.setReturnValue(10);
        }
    }
        //Make shields speed the user up based on the thinness level
        private void applyThinnessBoost(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks, CallbackInfo ci) {
            if (stack.method_7909() instanceof class_1819) {
                if (originalSpeed == 0) {
                    originalSpeed = user.method_5996(class_5134.field_23719).method_6201();
                }
                int thinnessLevel = class_1890.method_8225(ModEnchantments.THINNESS, stack);
                // For example, THINNESS level 2 adds 0.2, so a recorded base of 0.1 becomes 0.3.
                // Level 0 leaves the base unchanged.
                double speedModifier = thinnessLevel * 0.1;
                user.method_5996(class_5134.field_23719).method_6192(originalSpeed + speedModifier);
            }
        }

        private void removeThinnessBoost(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfo ci) {
            user.method_5996(class_5134.field_23719).method_6192(originalSpeed); // Reset the user's speed
        }
    }
