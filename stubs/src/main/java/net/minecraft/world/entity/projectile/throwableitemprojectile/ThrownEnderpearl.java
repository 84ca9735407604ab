// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl: an ender pearl; where it lands its living owner is teleported and takes 5 fall damage. Not the real implementation.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
        super(type, level);
    }

    public ThrownEnderpearl(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.ENDER_PEARL, level, owner, item);
    }

    @Override
    protected void onHit(HitResult result) {
        // Unlike Minecraft, an owner in another level is not moved, and no endermite can spawn
        // where the pearl lands.
        if (level() instanceof ServerLevel serverLevel && getOwner() instanceof LivingEntity owner
                && owner.isAlive() && owner.level() == level()) {
            owner.setPos(result.getLocation().x, result.getLocation().y, result.getLocation().z);
            owner.fallDistance = 0.0;
            owner.hurtServer(serverLevel, damageSources().fall(), 5.0F);
        }
        super.onHit(result);
    }
}
