// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: an item stack lying or flying in the world; it falls, has a pickup delay, can be destroyed by damage and vanishes after 6000 ticks. Not the real implementation.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;

    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private int age;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** Starts with a small random sideways push and 0.2 upwards. */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(level, x, y, z, item, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickUpDelay() {
        setPickUpDelay(10);
    }

    /** Damage wears the entity down from 5 health and then destroys it; a stack that resists the damage type is unharmed. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || !item.canBeHurtBy(source)) {
            return false;
        }
        health = (int) (health - amount);
        if (health <= 0) {
            discard();
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        Vec3 motion = getDeltaMovement().add(0.0, -0.04, 0.0);
        setDeltaMovement(motion);
        move(motion);
        // Ground friction is always 0.6 here; Minecraft uses the friction of the block below.
        double friction = onGround() ? 0.6 * 0.98 : 0.98;
        Vec3 after = getDeltaMovement();
        setDeltaMovement(after.x * friction, after.y * 0.98, after.z * friction);
        // Nearby matching stacks never merge here, unlike in Minecraft.
        if (++age >= LIFETIME || item.isEmpty()) {
            discard();
        }
    }
}
