/*
 * An action applied to a living entity, held by StarEffect as executable.
 */
package dev.fable.fablemod.entries.star;

import net.minecraft.world.entity.LivingEntity;

public interface ThrowableEffect {
    void tick(LivingEntity entity);
}
