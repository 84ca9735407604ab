/*
 * Adds a bonus to the value that class_1882's getAttackDamage returns, for instances whose
 * shadowed field_9067 is 0.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.class_1310;
import net.minecraft.class_1882;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1882.class)
public class DamageEnchantmentMixin {

    @Shadow @Final public int field_9067;

    @Inject(at = @At("RETURN"), method = "getAttackDamage", cancellable = true)
    private void getNewAttackDamage(int level, class_1310 group, CallbackInfoReturnable<Float> cir) {
        // The bonus is 0.5 * (level - 1): level 2 adds 0.5, and level 5 adds 2.0. Level 1 would
        // add nothing, hence the level > 1 test.
        if(level > 1 && this.field_9067 == 0) cir.setReturnValue(cir.getReturnValue() + (0.5f * level) - 0.5f);
    }
}
