/*
 * Adds no tick behaviour or attribute modifiers of its own. It only provides an effect type for
 * other code to look up, with the category and color supplied at registration.
 */
package dev.fable.fablemod.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marks an entity as flammable. The effect does nothing on its own: LivingEntityMixin multiplies
 * fire, lava and hot-floor damage by 2 + 0.5 per amplifier level while it is active.
 */
public class FlammableEffect extends MobEffect {

    public FlammableEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
