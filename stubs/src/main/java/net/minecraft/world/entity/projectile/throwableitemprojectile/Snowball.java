// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball: a snowball; a hit registers as thrown damage of 0. Not the real implementation.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) {
        super(type, level);
    }

    public Snowball(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.SNOWBALL, level, owner, item);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (level() instanceof ServerLevel serverLevel) {
            // Damage is always 0. Minecraft's snowball deals 3 damage to blazes.
            result.getEntity().hurtServer(serverLevel, damageSources().thrown(this, getOwner()), 0.0F);
        }
    }
}
