// Stand-in for Minecraft's net.minecraft.world.entity.projectile.FireworkRocketEntity: a rocket that flies for 10 to 22 ticks (straight when shot at an angle, else rising) and then is gone; its item's explosions are not modelled. Not the real implementation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class FireworkRocketEntity extends Projectile {
    private int lifetime = 10;
    private boolean shotAtAngle;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
        super(type, level);
    }

    public FireworkRocketEntity(Level level, ItemStack item, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        this(EntityType.FIREWORK_ROCKET, level);
        setPos(x, y, z);
        setOwner(shooter);
        this.shotAtAngle = shotAtAngle;
        // The item's flight duration is ignored, so the base is always 10 ticks. Minecraft
        // multiplies its base of 10 by the rocket item's flight duration.
        this.lifetime = 10 + level.getRandom().nextInt(6) + level.getRandom().nextInt(7);
        if (!shotAtAngle) {
            setDeltaMovement(0.0, 0.05, 0.0);
        }
    }

    @Override
    protected double getDefaultGravity() {
        return shotAtAngle ? 0.0 : -0.04;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved() && tickCount > lifetime) {
            discard();
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        discard();
    }
}
