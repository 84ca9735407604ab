package dev.fable.fablemod.mixin;

import net.minecraft.world.effect.MobEffect;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(MobEffect.class)
public class StatusEffectBasicMixin {
    // Swaps the given effect colour for a different one when it matches
    @ModifyVariable(method = "<init>*", at = @At(value = "HEAD"), argsOnly = true)
    private static int changeWitherColor(int color) {
        // Static because it runs at the constructor head. Only this exact colour value is
        // replaced, and every other colour is returned unchanged.
        if (color == 0x736156) {
            return 0x150C08;
        } else {
            return color;
        }
    }
}
