/*
 * Effect type with no behaviour of its own; it only forwards the category and color to MobEffect.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ExperienceBoostEffect extends MobEffect {
    protected ExperienceBoostEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
