// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.AbstractArrow: an arrow with base damage, crit flag, piercing (from the weapon's Piercing level) and pickup rule; it hurts what it hits by speed x base damage and sticks in the ground. Not the real implementation.
package net.minecraft.world.entity.projectile.arrow;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    private static final int LIFETIME_IN_GROUND = 1200;

    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private byte pierceLevel;
    private final Set<Integer> piercedEntities = new HashSet<>();
    private ItemStack pickupItemStack = ItemStack.EMPTY;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner, ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        if (owner instanceof Player) {
            pickup = Pickup.ALLOWED;
        }
        this.pickupItemStack = pickupItem.copy();
        if (firedFromWeapon != null) {
            this.pierceLevel = (byte) getEnchantmentLevel(firedFromWeapon, Enchantments.PIERCING);
        }
    }

    private static int getEnchantmentLevel(ItemStack stack, net.minecraft.resources.ResourceKey<Enchantment> key) {
        ItemEnchantments enchantments = stack.getEnchantments();
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            if (enchantment.is(key)) {
                return enchantments.getLevel(enchantment);
            }
        }
        return 0;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    /** A mob's shot: the base damage is twice the shot's power. */
    public void setBaseDamageFromMob(float power) {
        setBaseDamage(power * 2.0);
    }

    public boolean isCritArrow() {
        return critArrow;
    }

    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }

    public byte getPierceLevel() {
        return pierceLevel;
    }

    /** The item a player gets for picking the arrow up. */
    protected ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    public void tick() {
        if (inGround) {
            baseTick();
            // Once in the ground, the arrow stays until this timer runs out, even if its block is
            // gone. Minecraft's arrow falls again when the block it is stuck in is removed.
            if (++life >= LIFETIME_IN_GROUND) {
                discard();
            }
            return;
        }
        super.tick();
    }

    /**
     * Damage is speed x base damage, rounded up, plus a random bonus for a critical arrow. A hit
     * entity gets the after-hit effects; the arrow flies on through up to its piercing level of
     * entities, otherwise it is used up.
     */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (!(level() instanceof ServerLevel serverLevel) || piercedEntities.contains(target.getId())) {
            return;
        }
        int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().length() * baseDamage));
        if (critArrow) {
            // Only Piercing is read from the weapon. Power and other enchantments do not change
            // the damage, unlike in Minecraft.
            damage += serverLevel.getRandom().nextInt(damage / 2 + 2);
        }
        Entity owner = getOwner();
        DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
        if (isOnFire()) {
            target.igniteForSeconds(5.0F);
        }
        if (target.hurtServer(serverLevel, source, damage)) {
            if (target instanceof LivingEntity living) {
                doPostHurtEffects(living);
            }
            piercedEntities.add(target.getId());
            if (piercedEntities.size() > pierceLevel) {
                discard();
            }
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
    }

    /** What a hit does to a living target after the damage (tipped and custom arrows add effects here). */
    protected void doPostHurtEffects(LivingEntity target) {
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
