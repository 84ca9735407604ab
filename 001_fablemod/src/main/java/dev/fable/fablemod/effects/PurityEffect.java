/*
 * A status effect whose tick hook is scheduled on every tick but changes nothing, only reporting
 * that the effect stays active.
 */
package dev.fable.fablemod.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Returns true each call, while the per-call body does nothing.
 */
public class PurityEffect extends MobEffect {
    public PurityEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // True for any duration and amplifier, so applyEffectTick runs each tick.
        return true;
    }

    @Override
    public boolean applyEffectTick(ServerLevel world, LivingEntity entity, int amplifier) {
        // True keeps the effect in place; the entity and world are left untouched.
        return true;
    }
}
