/*
 * Makes wardens ignore suffocation damage by adjusting the result of isInvulnerableTo after it
 * returns. Any invulnerability the original method already reported is kept.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.monster.warden.Warden;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Warden.class)
public abstract class WardenEntityMixin {

    /**
     * The injection must be cancellable; otherwise setReturnValue cannot replace the result.
     */
    @Inject(method = "isInvulnerableTo", at = @At("RETURN"), cancellable = true)
    private void makeWardenImmuneToSuffocation(ServerLevel world, DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        // Suffocation damage always makes the warden invulnerable; otherwise keep the original result
        cir.setReturnValue(source.is(DamageTypes.IN_WALL) || cir.getReturnValue());
    }
}
