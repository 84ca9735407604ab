/*
 * Changes several class_1657 behaviours through separate injections. A worn parachute cancels
 * field_42345 damage and slows falls. Eating class_1802.field_8463 or DIAMOND_APPLE can swap an
 * active field_5898 effect for a weaker one. Attack damage is adjusted for the NIGHTMARE effect
 * and for critical hits. Experience is multiplied by XP_BOOST. The mod's shields take durability,
 * stats and cooldowns alongside vanilla ones. Armor damage is capped at 2 per call, and THINNESS
 * speeds a player who is using a shield.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.enchantments.ModEnchantments;
import dev.fable.fablemod.items.Parachute;
import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.items.fable.effects.CustomEffects;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3445;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
	@Shadow protected float field_41765;

	@Shadow public abstract void method_7259(class_3445<?> stat);

	@Shadow public abstract float method_6067();

	@Shadow public abstract class_1796 method_7357();

	private final Random random = new Random();

	@Shadow public abstract class_1799 method_6118(class_1304 slot);

	protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}

	/**
	 * Runs after animateDamage and zeroes both the value given to the class_1309 method_5879 and
	 * field_41765, so whatever animateDamage set is cleared.
	 */
	@Inject(method = "animateDamage", at = @At("TAIL"))
	private void animateDamage(float yaw, CallbackInfo ci) {
		super.method_5879(0.0F);
		this.field_41765 = 0.0F;
	}

	@ModifyArgs(
			method = "damage",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z")
	)
	private void damage(Args args) {
		// Only argument 1, the amount, of the inner class_1309 damage call is changed. The source
		// at index 0 is read to match field_42345.
		class_1282 damageSource = args.get(0);
		if (damageSource.method_49708(class_8111.field_42345) && Parachute.hasParachuteEquipped(this)) {
			args.set(1, 0.0F);
		}
	}

	@Inject(method = "tick", at = @At("TAIL"))
	public void tick(CallbackInfo ci) {
		if (Parachute.hasParachuteEquipped(this)) {
			// While moving down faster than 0.08, the vertical speed is halved every tick, so -0.4
			// becomes -0.2. field_6017 is reset to 0 on each such tick.
			if (this.method_18798().method_10214() < -0.08) {
				this.method_18800(this.method_18798().method_10216(), this.method_18798().method_10214() * 0.5, this.method_18798().method_10215());
				this.field_6017 = 0.0F;
			}

			// When method_24828 is true, both horizontal components are scaled by 0.75. This takes
			// two velocity writes, each reading the result of the one before.
			if (this.method_24828()) {
				this.method_18800(this.method_18798().method_10216(), this.method_18798().method_10214(), this.method_18798().method_10215() * 0.75);
				this.method_18800(this.method_18798().method_10216() * 0.75, this.method_18798().method_10214(), this.method_18798().method_10215());
			}
		}
	}


	@Inject(method = "eatFood", at = @At("TAIL"))
	public void eatFood(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
		// The early return means method_6112 is only reached while field_5898 is present. The
		// assert checks that only when assertions are enabled.
		if (!this.method_6059(class_1294.field_5898)) {
			return;
		}
		class_1293 currentEffect = this.method_6112(class_1294.field_5898);
		assert currentEffect != null;
		// Eating class_1802.field_8463 calls method_5584 on the current effect. If its amplifier
		// was 1 or more and method_6067 is below 5, the effect is removed and replaced by a
		// 2400-tick, amplifier-0 one.
		if (stack.method_7909().equals(class_1802.field_8463)) {
			int amplifier = currentEffect.method_5578();
			currentEffect.method_5584();
			if (amplifier >= 1 && this.method_6067() < 5f) {
				this.method_6016(class_1294.field_5898);
				this.method_6092(new class_1293(class_1294.field_5898, 2400, 0));
			}
		}

		// DIAMOND_APPLE uses stricter thresholds: amplifier at least 2 and method_6067 below 9,
		// replaced by a 1200-tick, amplifier-1 effect. In both branches the amplifier is read
		// before method_5584 runs.
		if (stack.method_7909().equals(FableItems.DIAMOND_APPLE)) {
			int amplifier = currentEffect.method_5578();
			currentEffect.method_5584();
			if (amplifier >= 2 && this.method_6067() < 9f) {
				this.method_6016(class_1294.field_5898);
				this.method_6092(new class_1293(class_1294.field_5898, 1200, 1));
			}
		}

	}


	@ModifyVariable(
			method = "attack",
			at = @At(value = "STORE"),
			ordinal = -1
	)
	private float applyNightmareBoost(float damage) {
		// Check if the player has the Nightmare effect
		if (this.method_6059(CustomEffects.NIGHTMARE)) {
			// Get the player's max health
			float maxHealth = method_6063();

			// Calculate the amount to reach 20 health
			float nightmareBoost = 20.0f - maxHealth;

			// Only apply boost if max health is below 20
			if (nightmareBoost > 0.0f) {
				// Apply 20% of the nightmareBoost to damage
				float damageIncrease = nightmareBoost * 0.2f;
				// For example, if method_6063 returns 14 the boost is 6, so 1.2 is added to the
				// damage. At 20 or more, nothing is added.
				return damage + damageIncrease;
			}
		}

		// If no boost is applied, return original damage
		return damage;
	}



	/**
	 * All seven conditions must hold for the division. For example, 7.5 damage becomes 6, while a
	 * hit made on the ground or while sprinting keeps its full value.
	 */
	@ModifyVariable(
			method = "attack",
			at = @At(value = "STORE"),
			ordinal = -1
	)
		private float fixCriticalDamage(float damage) {
		// Check if the player did a critical hit
		if (!this.method_24828() && this.field_6017 > 0 && !this.method_6101() && !this.method_5799() && !this.method_6059(class_1294.field_5919) && !this.method_5765() && !this.method_5624()) {
			// Undo the increase by dividing by 1.25
			return damage / 1.25f;
		}
		// Return the original damage if not a critical hit
		return damage;
	}


		@ModifyVariable(
				method = "addExperience",
				at = @At("HEAD"),
				argsOnly = true
		)
		private int applyXpBoostEffect(int experience) {
			// Level 1 doubles the experience and level 2 triples it, so 5 experience at level 2
			// becomes 15.
			class_1657 player = (class_1657) (Object) this;

			if (player.method_6059(CustomEffects.XP_BOOST)) {
				int effectLevel = player.method_6112(CustomEffects.XP_BOOST).method_5578() + 1; // Get level (0-indexed, so +1 for actual level)

				// Multiply the experience by one plus the effect level
				return experience * (1 + effectLevel);
			}

			// If the effect is not present, return the original experience
			return experience;
		}


		@Inject(method = "dropInventory", at = @At("TAIL"))
	public void dropInventory(CallbackInfo ci) {
	}


	@Inject(method = "damageShield", at = @At("HEAD"))
	private void damageShield(float amount, CallbackInfo ci) {
		// Only DIAMOND_SHIELD and NETHERITE_SHIELD in field_6277 are handled here. The injection
		// cannot cancel, so the original damageShield still runs after it.
		if (this.field_6277.method_31574(FableItems.DIAMOND_SHIELD) || this.field_6277.method_31574(FableItems.NETHERITE_SHIELD)) {
			// The stat is recorded through method_7259 only when the world's field_9236 is false.
			if (!this.method_37908().field_9236) {
				this.method_7259(class_3468.field_15372.method_14956(this.field_6277.method_7909()));
			}

			if (amount >= 3.0F) {
				// Amounts below 3 cost no durability. Otherwise the cost is 1 plus the floor from
				// method_15375, so an amount of 4.7 costs 5.
				int i = 1 + class_3532.method_15375(amount);
				class_1268 hand = this.method_6058();
				// The hand is captured before damaging, so the callback passes the hand that held
				// the shield to method_20236.
				this.field_6277.method_7956(i, this, (player) -> {
					player.method_20236(hand);
				});
				// If method_7960 reports the stack as empty, the matching hand slot is cleared and
				// field_6277 is set to field_8037. A sound then plays with a pitch between 0.8 and
				// 1.2.
				if (this.field_6277.method_7960()) {
					if (hand == class_1268.field_5808) {
						this.method_5673(class_1304.field_6173, class_1799.field_8037);
					} else {
						this.method_5673(class_1304.field_6171, class_1799.field_8037);
					}

					this.field_6277 = class_1799.field_8037;
					this.method_5783(class_3417.field_15239, 0.8F, 0.8F + this.method_37908().field_9229.method_43057() * 0.4F);
				}
			}
		}
	}

	@ModifyVariable(
			method = "damageArmor",
			at = @At(value = "HEAD", ordinal = 0),
			argsOnly = true
	)
	private float damageArmorCap(float amount) {
			// Caps each call at 2, so 5 becomes 2 while 1.5 passes through unchanged.
			if (amount > 2) {
				return 2;
			} else {
				return amount;
			}
	}

	@Inject(method = "disableShield",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/ItemCooldownManager;set(Lnet/minecraft/item/Item;I)V")
	)
	private void makeFableShieldsDisabled(boolean sprinting, CallbackInfo ci) {
		// Put the mod's shields on cooldown as well
		this.method_7357().method_7906(FableItems.DIAMOND_SHIELD, 100);
		// Both mod shields get a 100-tick cooldown through method_7906. This injection sits just
		// before the cooldown call inside disableShield, and that call still runs afterwards.
		this.method_7357().method_7906(FableItems.NETHERITE_SHIELD, 100);
	}

	/**
	 * Static and shared across all players. A value of 0 means nothing has been recorded, so the
	 * first tick that runs records it.
	 */
	private static double normalSpeed;

	@Inject(method = "tickMovement", at = @At("HEAD"))
	private void applyThinnessBoost(CallbackInfo ci) {
		// Save the normal player speed the first time this runs
		if (normalSpeed == 0) {
			normalSpeed = this.method_26826(class_5134.field_23719);
		}

		// While method_6039 is true and the active stack is a class_1819, the attribute base
		// becomes normalSpeed plus 0.1 per THINNESS level, so level 3 adds 0.3. Otherwise the base
		// is reset only when method_26826 reports 0.2 or more; lower values are left as they are.
		if (this.method_6039() && this.method_6030().method_7909() instanceof class_1819) {
			class_1799 shield = this.method_6030();

			int thinnessLevel = class_1890.method_8225(ModEnchantments.THINNESS, shield);

			//Adjust speed
			this.method_5996(class_5134.field_23719).method_6192(normalSpeed + (0.1 * thinnessLevel));
		} else if (this.method_26826(class_5134.field_23719) >= 0.2) {
			//Restore normal speed after not using shield anymore
			this.method_5996(class_5134.field_23719).method_6192(normalSpeed);

		}
	}
}
