/*
 * Adds no tick behaviour or attribute modifiers of its own. It gives the effect an identity that
 * other code checks for, with the category and color supplied at registration.
 */
package dev.fable.fablemod.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Protects against Nightmare weapons. The effect does nothing on its own: FableMeleeWeaponItem
 * divides the self-buff an attacker gets from hitting this entity by 2 + its amplifier.
 */
public class DreamBaneAuraEffect extends MobEffect {

    public DreamBaneAuraEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
