/*
 * Adds a flat attack-damage modifier to two vanilla mob effects as each one is registered. The
 * modifier is -1.25 for the first id matched and +1.25 for "strength". The injection runs at the
 * RETURN of register, so the effect inside the returned holder already carries the modifier before
 * anything uses it.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MobEffects.class)
public class StatusEffectMixin {
    @Inject(method = "register", at = @At("RETURN"))
    private static void onRegister(String id, MobEffect statusEffect, CallbackInfoReturnable<Holder<MobEffect>> cir) {
        // The id is compared without regard to case. Every other effect passes through unchanged.
        if (id.equalsIgnoreCase("weakness") ) {
            // The return value is the Holder that register hands back, and value() reaches the
            // MobEffect itself, so the modifier is stored on the effect and applies wherever it is
            // given.
            cir.getReturnValue().value().addAttributeModifier(
                            Attributes.ATTACK_DAMAGE,
                            Identifier.parse("01bdde86-0031-4258-8f29-749855458ba2"),
                            -1.25,
                            AttributeModifier.Operation.ADD_VALUE
                    );}

        if (id.equalsIgnoreCase("strength")) {
            cir.getReturnValue().value().addAttributeModifier(
                            Attributes.ATTACK_DAMAGE,
                            Identifier.parse("a83de9af-9f89-4269-8267-79afa035b3f1"),
                            1.25,
                            AttributeModifier.Operation.ADD_VALUE
                    );}

    }

}
