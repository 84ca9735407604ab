// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion: a thrown potion that applies its potion's effects where it breaks. Not the real implementation.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class AbstractThrownPotion extends ThrowableItemProjectile {
    private static final double SPLASH_RANGE = 4.0;

    protected AbstractThrownPotion(EntityType<? extends AbstractThrownPotion> type, Level level) {
        super(type, level);
    }

    protected AbstractThrownPotion(EntityType<? extends AbstractThrownPotion> type, Level level, LivingEntity owner, ItemStack item) {
        super(type, level, owner, item);
    }

    /** How much of each effect's duration a splashed entity gets. */
    protected abstract double durationFactor();

    /**
     * Every living entity within 4 blocks gets the potion's effects, with the duration scaled down
     * by its distance (an entity hit directly gets the full scaled duration).
     */
    @Override
    protected void onHit(HitResult result) {
        PotionContents contents = getItem().get(DataComponents.POTION_CONTENTS);
        // Every potion splashes the same way. A water potion does nothing here, but in Minecraft
        // it puts out fire and hurts mobs that water harms.
        if (level() instanceof ServerLevel serverLevel && contents != null) {
            Entity direct = result instanceof EntityHitResult entityHit ? entityHit.getEntity() : null;
            for (LivingEntity living : serverLevel.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(SPLASH_RANGE, 2.0, SPLASH_RANGE))) {
                double distance = living.position().distanceTo(result.getLocation());
                if (living == direct || distance < SPLASH_RANGE) {
                    double closeness = living == direct ? 1.0 : 1.0 - distance / SPLASH_RANGE;
                    applyEffects(living, contents, closeness * durationFactor());
                }
            }
        }
        super.onHit(result);
    }

    private void applyEffects(LivingEntity living, PotionContents contents, double factor) {
        for (MobEffectInstance effect : contents.getAllEffects()) {
            int duration = (int) (effect.getDuration() * factor + 0.5);
            if (duration > 20) {
                // Instant effects such as healing and harming are added as timed effects.
                // Minecraft applies them at once, scaled by closeness.
                living.addEffect(new MobEffectInstance(effect.getEffect(), duration, effect.getAmplifier(),
                        effect.isAmbient(), effect.isVisible(), effect.showIcon()), getOwner());
            }
        }
    }
}
