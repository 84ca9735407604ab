/*
 * Adds parachute gliding and wear to players, plus attack damage changes, a cap on armor hurt
 * amounts, shield speed boosts and Titan crossbow ammo choice. The class extends LivingEntity so
 * its hooks can call inherited methods directly. Each player keeps two values: mHadParachute,
 * compared across ticks to find the tick a parachute is first equipped, and normalSpeed, which is
 * restored when blocking stops. In getProjectile, captureStack must run at HEAD before
 * modifyProjectilePredicate, which reads the weapon from the shared ThreadLocal.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.items.ParachuteItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.materials.FableTrimMaterials;
import dev.fable.fablemod.util.ArmorAbilityHelper;
import dev.fable.fablemod.util.BetterEnchantmentHelper;
import dev.fable.fablemod.util.Pair;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerEntityMixin extends LivingEntity {

    private boolean mHadParachute;

    @Shadow protected float hurtDir;

    protected PlayerEntityMixin(EntityType<? extends LivingEntity> entityType, Level world) {
        super(entityType, world);
    }
    
    @Inject(method = "animateHurt", at = @At("TAIL"))
    private void animateDamage(float yaw, CallbackInfo ci) {
        // After Player's own animateHurt, this re-runs LivingEntity's version with yaw 0 and then
        // zeroes hurtDir, so whatever yaw arrives, the hurt direction ends at 0.
        super.animateHurt(0);
        this.hurtDir = 0;
    }
    
    @Inject(method = "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        final Pair<Boolean, ItemStack> parachuteDetails = ParachuteItem.hasParachuteEquipped(this);
        final Player player = (Player) (Object) this;
        
        final boolean hasParachute = parachuteDetails.getLeft();
        final ItemStack paraStack = parachuteDetails.getRight();

        if (hasParachute) {
            // Uses the main hand when it holds the parachute and the off hand otherwise;
            // hurtAndBreak is charged to that hand.
            final InteractionHand paraHand = this.getItemInHand(InteractionHand.MAIN_HAND).getItem().equals(FableItems.PARACHUTE) ?
                InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            
            // Only on the first tick a parachute is equipped, wear grows with the fall so far: 1 +
            // round(|fallDistance / 3|), e.g. fallDistance 7.5 gives 1 + 3 = 4.
            if (!this.mHadParachute) {
                paraStack.hurtAndBreak(1 + (int) Math.round(Math.abs(player.fallDistance / 3)),
                    player, paraHand);
            }
            
            // While the player sinks faster than 0.08 per tick, vertical speed is halved each tick
            // (−0.6 becomes −0.3) and fallDistance is reset, so no fall damage builds up.
            if (this.getDeltaMovement().y() < -0.08) {
                this.setDeltaMovement(this.getDeltaMovement().x(), this.getDeltaMovement().y() * 0.5,
                    this.getDeltaMovement().z());
                this.fallDistance = 0;
            }
            
            // On the ground, each horizontal axis is scaled by 0.75 every tick, one axis per
            // setDeltaMovement call.
            if (this.onGround()) {
                this.setDeltaMovement(this.getDeltaMovement().x(), this.getDeltaMovement().y(),
                    this.getDeltaMovement().z() * 0.75);
                this.setDeltaMovement(this.getDeltaMovement().x() * 0.75, this.getDeltaMovement().y(),
                    this.getDeltaMovement().z());
            } else if (player instanceof ServerPlayer && player.tickCount % 20 == 0) {
                paraStack.hurtAndBreak(1, player, paraHand);
            }
        }
        this.mHadParachute = hasParachute;
    }

    @Shadow public abstract float getAbsorptionAmount();

    @Shadow public abstract Inventory getInventory();

    /**
     * Adds 0.25 per armor piece with a nightmare trim. With the Nightmare effect and max health
     * below 20, it also adds 20% of the gap to 20, e.g. damage 7, two trims and max health 14 give
     * 7 + 0.5 + 1.2 = 8.7.
     */
    @ModifyVariable(method = "attack", at = @At(value = "STORE"), ordinal = -1)
    private float applyNightmareBoost(float damage) {
        final Player player = (Player) (Object) this;
        final float nightmareTrimBoost =
            ArmorAbilityHelper.getAppliedTrimCount(player, FableTrimMaterials.NIGHTMARE) * 0.25F;
        final float boostedDamage = damage + nightmareTrimBoost;

        if (this.hasEffect(FablePlayerEffects.NIGHTMARE)) {
            final float nightmareBoost = 20.0F - this.getMaxHealth();
            if (nightmareBoost > 0.0F) {
                return boostedDamage + nightmareBoost * 0.2F;
            }
        }

        return boostedDamage;
    }

    /**
     * Targets the same stored float as applyNightmareBoost. The value is divided by 1.25 when the
     * player is airborne after falling, and not climbing, in water, blind, riding or sprinting,
     * e.g. 10 becomes 8.
     */
    @ModifyVariable(method = "attack", at = @At(value = "STORE"), ordinal = -1)
    private float fixCriticalDamage(float damage) {
        if (!this.onGround() && this.fallDistance > 0 && !this.onClimbable()
            && !this.isInWater() && !this.hasEffect(MobEffects.BLINDNESS)
            && !this.isPassenger() && !this.isSprinting())
        {
            return damage / 1.25F;
        }
        
        return damage;
    }
    
    /**
     * Caps the amount passed into hurtArmor at 2.0, e.g. 15 becomes 2 while 1.5 passes unchanged.
     */
    @ModifyVariable(method = "hurtArmor", at = @At(value = "HEAD", ordinal = 0), argsOnly = true)
    private float damageArmorCap(float amount) {
        if (amount > 2.0F) {
            return 2.0F;
        } else {
            return amount;
        }
    }

    /**
     * Each player's own, captured once from that player's base speed; 0 means not captured yet.
     */
    @Unique
    private double normalSpeed = 0;
    
    @Inject(method = "aiStep", at = @At(value = "HEAD"))
    private void applyThinnessBoost(CallbackInfo ci) {
        // Captured on the first aiStep, before this method has raised the base value.
        if (normalSpeed == 0) {
            normalSpeed = getAttributeBaseValue(Attributes.MOVEMENT_SPEED);
        }

        // While blocking with a shield, base speed becomes normalSpeed + 0.1 per Thinness level,
        // e.g. 0.1 with level 2 becomes 0.3; level 0 just gives normalSpeed.
        if (this.isBlocking() && this.getUseItem().getItem() instanceof ShieldItem) {
            final ItemStack shield = this.getUseItem();
            final int thinnessLevel = BetterEnchantmentHelper.getLevel(FableEnchantments.THINNESS, shield);
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(normalSpeed + (0.1 * thinnessLevel));
        } else if (getAttributeBaseValue(Attributes.MOVEMENT_SPEED) >= 0.2) {
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(normalSpeed);
        }
    }
    
    /**
     * Static, so each thread has one slot shared by every player; it holds the weapon from the
     * latest getProjectile call and is never cleared.
     */
    private static final ThreadLocal<ItemStack> currentStack = new ThreadLocal<>();
    
    @Inject(method = "getProjectile", at = @At(value = "HEAD"))
    private void captureStack(ItemStack stack, CallbackInfoReturnable<ItemStack> cir) {
        currentStack.set(stack);
    }
    
    /**
     * For the Titan crossbow, a supported projectile held in hand keeps the held-projectile
     * predicate, so hand ammo is chosen first; otherwise the crossbow's getProjectiles predicate
     * decides. Other weapons keep the original predicate.
     */
    @ModifyVariable(method = "getProjectile", at = @At(value = "STORE"), ordinal = 0)
    private Predicate<ItemStack> modifyProjectilePredicate(Predicate<ItemStack> original) {
        ItemStack weaponStack = currentStack.get();
        if (weaponStack.getItem() == FableItems.TITAN_CROSSBOW &&
            weaponStack.getItem() instanceof ProjectileWeaponItem rangedWeaponItem)
        {
            Predicate<ItemStack> heldPredicate = rangedWeaponItem.getSupportedHeldProjectiles();
            ItemStack heldStack = ProjectileWeaponItem.getHeldProjectile((Player) (Object) this, heldPredicate);
            if (heldStack != ItemStack.EMPTY) {
                return heldPredicate;
            } else {
                return TitanCrossbowItem.getProjectiles(weaponStack);
            }
        }
        
        return original;
    }
    
    /**
     * The fourth boolean stored in attack stays true only if it was already true and the main-hand
     * stack has Sweeping Edge.
     */
    @ModifyVariable(method = "attack(Lnet/minecraft/world/entity/Entity;)V", at = @At(value = "STORE"), ordinal = 3)
    private boolean modifySweepAttackCondition(boolean original) {
        final ItemStack mainHand = getMainHandItem();
        return original && BetterEnchantmentHelper.hasThisEnchantment(Enchantments.SWEEPING_EDGE, mainHand);
    }
}
