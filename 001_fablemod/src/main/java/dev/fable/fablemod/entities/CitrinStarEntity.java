/*
 * On hitting an entity, the projectile keeps the snowball's own hit handling and deals zero
 * generic damage on the server. Then, for a living target, it swaps one randomly chosen active
 * effect that has a StarEffect mapping for that mapping's change effect. The replacement keeps the
 * old amplifier and takes the old duration capped at 200 ticks.
 */
package dev.fable.fablemod.entities;

import com.google.common.collect.Lists;

import dev.fable.fablemod.entries.star.StarEffect;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class CitrinStarEntity extends Snowball {

    public CitrinStarEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack);
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);

        Entity entity = entityHitResult.getEntity();
        // hurtServer needs a ServerLevel, so this step is skipped on the client side; the damage
        // amount is 0.
        if (entity.level() instanceof ServerLevel serverWorld)
            entity.hurtServer(serverWorld, damageSources().generic(), 0.0F);

        Random rng = new Random();

        if (entity instanceof LivingEntity livingEntity) {
            // Check the status effects present on the livingEntity
            List<Holder<MobEffect>> activeEffects = Lists.newArrayList();
            for (MobEffectInstance statusEffectInstance : livingEntity.getActiveEffects()) {
                Holder<MobEffect> statusEffect = statusEffectInstance.getEffect();
                // Only effects that StarEffect knows about become candidates, so the later
                // StarEffect lookup on the chosen effect cannot return null.
                if (StarEffect.getStarEffect(statusEffect) != null)
                    activeEffects.add(statusEffect);
            }

            // Get the size of the list
            int numberOfEffects = activeEffects.size();
            // With no mapped effect active, the target keeps all its effects unchanged.
            if (numberOfEffects > 0) {
                // Get random index
                int randomIndex = rng.nextInt(numberOfEffects);
                // Get the correspondent effect
                Holder<MobEffect> effectToReplace = activeEffects.get(randomIndex);
                // The instance is read before removal, since it is gone once removeEffect runs and
                // its duration and amplifier are needed below.
                MobEffectInstance statusEffectToReplace = livingEntity.getEffect(effectToReplace);
                // Get the replacing effect
                Holder<MobEffect> replaceEffect = StarEffect.getStarEffect(effectToReplace).getChangeStatusEffect();
                // Remove the effect to replace from the livingEntity
                livingEntity.removeEffect(effectToReplace);

                assert statusEffectToReplace != null;
                // Duration is capped at 200 ticks: a 600-tick effect becomes a 200-tick
                // replacement, while a 150-tick one stays at 150.
                if (statusEffectToReplace.getDuration() > 200) {
                    // A null change effect means the old effect is removed with nothing put in its
                    // place.
                    if (replaceEffect != null)
                        livingEntity.addEffect(new MobEffectInstance(replaceEffect, 200, statusEffectToReplace.getAmplifier()));
                } else {
                    if (replaceEffect != null)
                        livingEntity.addEffect(new MobEffectInstance(replaceEffect, statusEffectToReplace.getDuration(), statusEffectToReplace.getAmplifier()));
                }
            }
        }
    }
}
