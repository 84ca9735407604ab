/*
 * Stops class_1588 mobs from being angry at a player who wears all four NIGHTMARE armor pieces, by
 * deciding isAngryAt before its own checks run.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.items.fable.FableItems;

import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1588.class)
public class HostileEntityMixin {
    @Inject(method = "isAngryAt", at = @At("HEAD"), cancellable = true)
    private void isAngryAtMixin(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        class_1588 self = (class_1588) (Object) this;

        // All four slots must hold the matching NIGHTMARE item, compared by identity. With any
        // piece missing or different, the callback is left untouched and the original isAngryAt
        // logic decides.
        if (player.method_6118(class_1304.field_6174).method_7909() == FableItems.NIGHTMARE_CHESTPLATE &&
                player.method_6118(class_1304.field_6169).method_7909() == FableItems.NIGHTMARE_HELMET &&
                player.method_6118(class_1304.field_6172).method_7909() == FableItems.NIGHTMARE_LEGGINGS &&
                player.method_6118(class_1304.field_6166).method_7909() == FableItems.NIGHTMARE_BOOTS) {
            // Setting a return value on this cancellable HEAD injection skips the rest of
            // isAngryAt, so it returns false.
            cir.setReturnValue(false);
        }
    }
}
