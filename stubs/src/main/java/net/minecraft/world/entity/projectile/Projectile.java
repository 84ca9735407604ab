// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a thrown or shot entity with an owner; it flies with gravity and drag and hits the first entity on its path or the ground. Not the real implementation.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    /** Sets the motion along (x, y, z) at this speed, spread by up to about 1 degree per point of inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        RandomSource random = level().getRandom();
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add((random.nextDouble() - random.nextDouble()) * spread,
                        (random.nextDouble() - random.nextDouble()) * spread,
                        (random.nextDouble() - random.nextDouble()) * spread)
                .scale(velocity);
        setDeltaMovement(motion);
        setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
        setXRot((float) Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
    }

    /** Shoots along the given pitch and yaw (roll tilts the pitch); the shooter's own motion is added. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(yaw) * Math.cos(pitch);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        if (owner != null && !leftOwner && !owner.getBoundingBox().inflate(1.0, 1.0, 1.0).intersects(getBoundingBox())) {
            leftOwner = true;
        }
        Vec3 motion = getDeltaMovement();
        if (level() instanceof ServerLevel serverLevel) {
            EntityHitResult hit = findHitEntity(serverLevel, motion);
            if (hit != null) {
                onHit(hit);
                if (isRemoved()) {
                    return;
                }
            }
        }
        move(motion);
        // Blocks only count as hit when the projectile lands on top of them, so walls and ceilings
        // never call onHit. Minecraft raycasts against blocks in every direction.
        if (onGround()) {
            onHit(new BlockHitResult(position(), blockPosition().below()));
            if (isRemoved()) {
                return;
            }
        }
        // Drag is 0.99 even in water. Minecraft slows throwables to 0.8 and arrows to 0.6 in
        // water.
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0.0, -getDefaultGravity(), 0.0));
    }

    /** The nearest entity whose box (grown by 0.3) the path from here along the motion crosses. */
    @Nullable
    private EntityHitResult findHitEntity(ServerLevel level, Vec3 motion) {
        Vec3 from = position();
        Vec3 to = from.add(motion);
        EntityHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity candidate : level.getEntitiesOfClass(Entity.class, getBoundingBox().expandTowards(motion).inflate(1.0, 1.0, 1.0))) {
            if (!canHitEntity(candidate)) {
                continue;
            }
            Vec3 point = candidate.getBoundingBox().inflate(0.3, 0.3, 0.3).clip(from, to);
            if (point != null && from.distanceTo(point) < nearestDistance) {
                nearestDistance = from.distanceTo(point);
                nearest = new EntityHitResult(candidate, point);
            }
        }
        return nearest;
    }

    /**
     * Only living entities can be hit. In Minecraft, other entities that can be hit by
     * projectiles, such as boats or end crystals, are hit too.
     */
    protected boolean canHitEntity(Entity target) {
        return target != this && target instanceof LivingEntity && target.isAlive() && !target.isSpectator()
                && (target != owner || leftOwner);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            onHitBlock(blockHit);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
