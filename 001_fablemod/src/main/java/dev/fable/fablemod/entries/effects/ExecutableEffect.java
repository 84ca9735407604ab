/*
 * Callback an effect runs on the affected entity, given the attacking player.
 */
package dev.fable.fablemod.entries.effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface ExecutableEffect {
    void tick(Player attacker, LivingEntity livingEntity);
}
