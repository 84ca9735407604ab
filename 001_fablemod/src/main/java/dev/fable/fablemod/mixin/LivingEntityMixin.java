/*
 * Changes how every living entity takes damage, gains effects, blocks, changes armor and drops
 * items, by injecting into LivingEntity methods. Damage handling runs in three stages within
 * hurtServer: a head hook that can cancel the hit or strike back through a shield, argument
 * rewrites on the damage passed to actuallyHurt, and a tail hook that reacts to the health that
 * remains. Harmful effects are rescaled at the start of addEffect. The addingScaledEffect flag is
 * set around the nested addEffect call so the rescaled copy is not scaled a second time. Armor
 * swaps reported by collectEquipmentChanges feed modifier updates and the nightmare effect.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.entries.effects.EquipTooltipItem;
import dev.fable.fablemod.materials.FableTrimMaterials;
import dev.fable.fablemod.modifiers.ArmorModifierHandler;
import dev.fable.fablemod.util.ArmorAbilityHelper;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin implements LivingEntityAccessor {
    /**
     * Shadow members bind to LivingEntity's own methods, so injector bodies can call them directly
     * on this.
     */
    @Shadow
    public abstract boolean isBlocking();
    @Shadow
    public abstract boolean hasEffect(Holder<MobEffect> effect);
    @Shadow
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    @Shadow
    public abstract float getMaxHealth();
    @Shadow
    public abstract boolean addEffect(MobEffectInstance effect);
    @Shadow
    public abstract boolean removeEffect(Holder<MobEffect> effect);

    @Shadow
    public abstract @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect);

    @Shadow
    public abstract ItemStack getItemInHand(InteractionHand hand);

    @Shadow public abstract boolean isAlive();

    @Inject(at = @At(value = "HEAD"), method = "hurtServer", cancellable = true)
    public void effectArmor(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity livingEntity = (LivingEntity)(Object)this;
        // Both armor values are read once per hit and used further down as the chance of still
        // taking damage.
        double citrinReductionValue = ArmorAbilityHelper.getSpecificReductionPercentage(livingEntity, FableTags.CITRIN_MATERIAL);
        double netherReductionValue = ArmorAbilityHelper.getSpecificReductionPercentage(livingEntity, FableTags.NETHER_MATERIAL);

        if (source.getEntity() != null) {
            // Shield thorns only applies when the damage has a causing entity and the entity is
            // actively raising a ShieldItem.
            if (livingEntity.isBlocking() && livingEntity.getUseItem().getItem() instanceof ShieldItem) {
                ItemStack stack = livingEntity.getUseItem();
                if (BetterEnchantmentHelper.hasThisEnchantment(Enchantments.THORNS, livingEntity.getUseItem())) {
                    int level = BetterEnchantmentHelper.getLevel(Enchantments.THORNS, livingEntity.getUseItem());
                    RandomSource random = livingEntity.getRandom();
                    // A level 2 shield strikes back with probability 0.30, dealing 1 to 4 thorns
                    // damage that is credited to the blocker.
                    if (shouldDamageAttacker(level, random) && source.getEntity() != null) {
                        source.getEntity().hurtServer(world, livingEntity.damageSources().thorns(livingEntity), getDamageAmount(level, random));
                        if (livingEntity instanceof Player player) {
                            if (!BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.INDESTRUCTION, stack)) {
                                // The shield loses durability equal to its thorns level each time
                                // it strikes back, unless it carries indestruction; only players
                                // pay this cost.
                                stack.hurtWithoutBreaking(BetterEnchantmentHelper.getLevel(Enchantments.THORNS, stack), player);
                            }
                        }
                    }
                }
            }
        }

        getRandomNumber(0, 4);
        if (source.is(DamageTypes.MAGIC) || source.is(DamageTypes.WITHER) || source.is(DamageTypes.INDIRECT_MAGIC)) {
            // Magic and wither hits are ignored with probability 1 minus the citrine value. With a
            // value of 0.25 the hit is cancelled 75% of the time; with 1.0 it is never cancelled.
            if (ThreadLocalRandom.current().nextFloat() < 1.0 - citrinReductionValue) {
                cir.setReturnValue(false);
            }
        }
        if (source.is(DamageTypes.LAVA) || source.is(DamageTypes.HOT_FLOOR) || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.IN_FIRE)) {
            // Fire and lava use the same roll against the nether armor value.
            if (ThreadLocalRandom.current().nextFloat() < 1.0 - netherReductionValue) {
                cir.setReturnValue(false);
            }
            // When the nether value is exactly 0, burning is also put out, whether or not the roll
            // cancelled the hit.
            if (netherReductionValue == 0.0) {
                livingEntity.clearFire();
            }
        }

        // Boots with magma walker make the entity immune to hot floor damage.
        if (source.is(DamageTypes.HOT_FLOOR) && BetterEnchantmentHelper.getLevel(FableEnchantments.MAGMA_WALKER, this.getItemBySlot(EquipmentSlot.FEET)) > 0) {
            cir.setReturnValue(false);
        }

        // Freeze damage is cancelled for every living entity.
        if (source.is(DamageTypes.FREEZE)) {
            cir.setReturnValue(false);
        }
    }

    @ModifyVariable(
            method = "knockback",
            at = @At(value = "HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private double takeKnockback(double strength) {
        // Multiplies the first double argument of knockback by 1.25 for every living entity, so a
        // strength of 0.4 becomes 0.5.
        return strength * 1.25;
    }

    @Unique
    private final Random random = new Random();

    @Unique
    public int getRandomNumber(int min, int max) {
        // The result lies between 0 and max - min - 1, and min is not added, so (0, 4) gives 0 to
        // 3.
        return (random.nextInt(max - min));
    }

    /**
     * Set while the scaled copy goes through addEffect, so this injector lets it pass unscaled.
     */
    @Unique
    private boolean addingScaledEffect = false;

    /**
     * Each harmful effect is replaced by a copy whose duration is scaled by a reduction factor.
     * The copy takes the vanilla add path, which merges it with an active effect of the same kind,
     * and the call reports that path's result, or false when the scaled duration is 0 or less.
     */
    @Inject(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"), cancellable = true)
    private void modifyStatusEffectDuration(MobEffectInstance effect, @Nullable Entity source, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity living = (LivingEntity) (Object) this;
        // Beneficial and neutral effects, and the scaled copy added further down, pass through
        // unchanged.
        if (addingScaledEffect || effect.getEffect().value().getCategory() != MobEffectCategory.HARMFUL) {
            return;
        }
        int originalDuration = effect.getDuration();
        // Flammable is scaled by the nether armor value alone. Every other harmful effect is
        // scaled by the citrine value minus the purity bonus.
        if (effect.getEffect() != FablePlayerEffects.FLAMMABLE) {
            // Reduce debuff duration based on the number of pieces of Citrine armor worn
            double purityReduction = 0;
            if (FablePlayerEffects.PURITY != null && living.hasEffect(FablePlayerEffects.PURITY)) {
                // Purity at amplifier 1 gives 0.2, so with a citrine value of 0.75 the factor is
                // 0.55 and a 200 tick effect becomes 110 ticks.
                purityReduction = .1 * (Objects.requireNonNull(living.getEffect(FablePlayerEffects.PURITY)).getAmplifier() + 1);
            }

            double armorReduction = ArmorAbilityHelper.getSpecificReductionPercentage(living, FableTags.CITRIN_MATERIAL);

            // Effective total reduction, never below zero
            double totalReduction = Math.max(armorReduction - purityReduction, 0);

            // The cast truncates toward zero, so a factor of 0 or a very short effect ends up at 0
            // ticks and the effect is refused.
            int reducedDuration = (int) (originalDuration * totalReduction);

            // Debuff duration must be at least 1 tick to be added
            if (reducedDuration > 0) {
                // addEffect reruns this injector on the copy; the flag keeps it from scaling the
                // duration a second time.
                MobEffectInstance newEffect = new MobEffectInstance(
                        effect.getEffect(),
                        reducedDuration,
                        effect.getAmplifier(),
                        effect.isAmbient(),
                        effect.isVisible(),
                        effect.showIcon()
                );

                addingScaledEffect = true;
                // Calling the two-argument addEffect on this returns the vanilla result, and that
                // result becomes this call's result.
                cir.setReturnValue(((LivingEntity) (Object) this).addEffect(newEffect, source));
                addingScaledEffect = false;
            } else {
                cir.setReturnValue(false);
            }
        } else {
            // Flammable ignores purity, so only the nether value decides its length; a value of 0
            // blocks it entirely.
            double armorReduction = ArmorAbilityHelper.getSpecificReductionPercentage(living, FableTags.NETHER_MATERIAL);

            // Effective total reduction
            double totalReduction = Math.max(armorReduction, 0);

            int reducedDuration = (int) (originalDuration * totalReduction);

            // Debuff duration must be at least 1 tick to be added
            if (reducedDuration > 0) {
                MobEffectInstance newEffect = new MobEffectInstance(
                        effect.getEffect(),
                        reducedDuration,
                        effect.getAmplifier(),
                        effect.isAmbient(),
                        effect.isVisible(),
                        effect.showIcon()
                );

                addingScaledEffect = true;
                // Same nested add as the branch above; the flag is cleared straight after so later
                // effects are scaled again.
                cir.setReturnValue(((LivingEntity) (Object) this).addEffect(newEffect, source));
                addingScaledEffect = false;
            } else {
                cir.setReturnValue(false);
            }
        }
    }

    /**
     * Runs before the one-argument addEffect and does not cancel it, so the incoming effect is
     * still applied after any swap made here.
     */
    @Inject(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z", at = @At("HEAD"))
    private void fixAbsorptionMessup(MobEffectInstance effect, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        // Only acts when absorption is already active and the incoming effect is also absorption.
        if (!this.hasEffect(MobEffects.ABSORPTION)) {
            return;
        }

        if (!effect.getEffect().equals(MobEffects.ABSORPTION)) {
            return;
        }

        MobEffectInstance currentEffect = livingEntity.getEffect(MobEffects.ABSORPTION);
        assert currentEffect != null;

        int gapAmplifier = effect.getAmplifier();
        int gapDuration = effect.getDuration();

        if (gapAmplifier == 0) {
            int amplifier = currentEffect.getAmplifier();
            // An incoming level 0 absorption replaces a stronger active one once fewer than 5
            // absorption points remain. For example, an active amplifier of 1 with 4 points left
            // is removed and re-added at amplifier 0 with the incoming duration.
            if (amplifier >= 1 && livingEntity.getAbsorptionAmount() < 5) {
                this.removeEffect(MobEffects.ABSORPTION);
                // This nested addEffect runs this hook again, but absorption was just removed, so
                // the first check returns early.
                this.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, gapDuration, 0));
            }
        }

        if (gapAmplifier == 1) {
            int amplifier = currentEffect.getAmplifier();
            // Same rule one level up: an incoming amplifier of 1 replaces an active amplifier of 2
            // or more once fewer than 9 points remain.
            if (amplifier >= 2 && livingEntity.getAbsorptionAmount() < 9) {
                this.removeEffect(MobEffects.ABSORPTION);
                this.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, gapDuration, 1));
            }
        }
    }

    @Inject(at = @At("RETURN"), method = "collectEquipmentChanges")
    private void onGetEquipmentChanges(CallbackInfoReturnable<Map<EquipmentSlot, ItemStack>> cir) {
        LivingEntity entity = (LivingEntity)(Object)this;
        Map<EquipmentSlot, ItemStack> changes = cir.getReturnValue();
        if (changes == null) {
            return;
        }

        for (Map.Entry<EquipmentSlot, ItemStack> entry : changes.entrySet()) {
            EquipmentSlot slot = entry.getKey();
            ItemStack newStack = entry.getValue();

            // Previously recorded stack for this slot
            ItemStack oldStack = ((LivingEntityAccessor)entity).fablemod$getLastEquipmentStack().get(slot);

            // Hands and other non-armor slots are skipped.
            if (!slot.isArmor()) {
                continue;
            }

            // A slot whose item and enchantments compare equal with == is treated as unchanged,
            // and no modifier update runs for it.
            if (newStack.getItem() == oldStack.getItem()
                    && newStack.getEnchantments() == oldStack.getEnchantments()) {
                continue;
            }
            ArmorModifierHandler.handleEquipmentChange(entity, slot, oldStack, newStack);

            // The nightmare effect is only re-checked when one side of the swap is an
            // EquipTooltipItem. It is removed when no nightmare-material piece remains and added
            // when at least one is worn.
            if (oldStack.getItem() instanceof EquipTooltipItem || newStack.getItem() instanceof EquipTooltipItem) {
                if (ArmorAbilityHelper.getSpecificArmorCount(entity, FableTags.NIGHTMARE_MATERIAL) <= 0) {
                    if (this.hasEffect(FablePlayerEffects.NIGHTMARE)) {
                        this.removeEffect(FablePlayerEffects.NIGHTMARE);
                    }
                } else {
                    if (!this.hasEffect(FablePlayerEffects.NIGHTMARE)) {
                        // A duration of -1 is the infinite duration, so the effect lasts until
                        // this hook removes it. It is hidden as a particle effect but keeps its
                        // icon.
                        this.addEffect(new MobEffectInstance(FablePlayerEffects.NIGHTMARE, -1, 0, false, false, true));
                    }
                }
            }
        }
    }

    @Inject(
            method = "dropFromLootTable",
            at = @At("HEAD")
    )
    private void dropHeart(ServerLevel world, DamageSource damageSource, boolean causedByPlayer, CallbackInfo ci) {
        // Runs before the loot table drops, so a warden always also drops a warden heart at its
        // position.
        LivingEntity livingEntity = (LivingEntity)(Object) this;
        if (livingEntity instanceof Warden) {
            livingEntity.spawnAtLocation(world, FableItems.WARDEN_HEART);
        }
    }

    @ModifyVariable(
            method = "getDamageAfterMagicAbsorb",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private float modifyAppliedDamage(float amount) {
        // Resistance turns this reduction off, so the two do not stack.
        if (!this.hasEffect(MobEffects.RESISTANCE)) {
            if (this.hasEffect(FablePlayerEffects.NIGHTMARE)) {
                // Damage is cut by 2.5% for each point of max health below 20. At 12 max health
                // the boost is 8, so 10 damage becomes 8; at 20 or more nothing changes.
                float nightmareBoost = 20.0f - this.getMaxHealth();
                if (nightmareBoost > 0.0f) {
                    return amount - (amount * (nightmareBoost * 0.025f));
                }
            }
        }
        return amount;
    }

    @ModifyArg(
            method = "getDamageAfterMagicAbsorb",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/damagesource/CombatRules;getDamageAfterMagicAbsorb(FF)F"
            ),
            index = 1 // index 1 = the second argument of CombatRules.getDamageAfterMagicAbsorb(damage, resistance)
    )
    private float applyTrimBoost(float protection) {
        LivingEntity living = (LivingEntity)(Object)this;
        int titanTrimCount = ArmorAbilityHelper.getAppliedTrimCount(living, FableTrimMaterials.TITAN);
        float boostedProtection = protection + titanTrimCount;

        // Anything above 12 counts at half rate, so 10 + 4 = 14 becomes 13.
        if (boostedProtection > 12.0f) {
            return 12.0f + (boostedProtection - 12.0f) * 0.5f;
        }
        return boostedProtection;
    }


    @ModifyArgs(
            method = "hurtServer",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;actuallyHurt(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;F)V"
            )
    )
    private void reduceDamageWhenBlocking(Args args) {

        DamageSource source = args.get(1);
        float amount = args.get(2);

        if (this.isBlocking()) {
            // While blocking, non-projectile damage caused by a player is halved.
            if (source.getEntity() != null && source.getEntity() instanceof Player && !source.is(DamageTypeTags.IS_PROJECTILE)) {
                amount *= 0.5f;
            }
        }

        args.set(1, source);
        args.set(2, amount);
    }


    @Unique
    private static boolean shouldDamageAttacker(int level, RandomSource random) {
        // Each level adds a 15% chance, so level 7 or higher always strikes back and level 0 or
        // less never does.
        if (level <= 0) return false;
        return random.nextFloat() < 0.15f * level;
    }

    @Unique
    private static int getDamageAmount(int level, RandomSource random) {
        // Levels up to 10 deal a random 1 to 4; higher levels deal level - 10, so level 13 deals
        // 3.
        return level > 10 ? level - 10 : 1 + random.nextInt(4);
    }


    @ModifyArgs(
            method = "hurtServer",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;actuallyHurt(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;F)V"
            )
    )
    private void handleFlammableDamage(Args args) {
        ServerLevel world = args.get(0);
        DamageSource source = args.get(1);
        float amount = args.get(2);

        // The same four fire and lava types that the head hook can cancel; this multiplier only
        // applies when that roll let the hit through.
        if (source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.LAVA) || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.HOT_FLOOR)) {
            LivingEntity living = (LivingEntity) (Object) this;
            if (living.hasEffect(FablePlayerEffects.FLAMMABLE)) {
                MobEffectInstance flammableEffectInstance = living.getEffect(FablePlayerEffects.FLAMMABLE);
                int amplifier = 0;
                if (flammableEffectInstance != null) {
                    amplifier = flammableEffectInstance.getAmplifier();
                }
                // Flammable multiplies the damage by 2 plus 0.5 per amplifier, so amplifier 2
                // triples it.
                args.set(2, amount * (2.0f + (amplifier * 0.5f)));
            }
        }
    }

    @Inject(
            method = "isPushable",
            at = @At("RETURN"),
            cancellable = true
    )
    private void isPushable(CallbackInfoReturnable<Boolean> cir) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        // Players are never pushable; every other entity keeps the vanilla answer.
        if (livingEntity instanceof Player) {
            cir.setReturnValue(false);
        }
    }

    @Inject(
            method = "applyItemBlocking",
            at = @At("HEAD"),
            cancellable = true
    )
    private void fablemod$customShieldLogic(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Float> cir) {
        LivingEntity self = (LivingEntity)(Object)this;
        ItemStack activeStack = self.getUseItem();

        // Only items with the blocks-attacks component are handled here; anything else keeps the
        // vanilla result.
        if (!activeStack.has(DataComponents.BLOCKS_ATTACKS)) return;

        // Without invulnerability, a shield blocks nothing against non-projectile hits caused by a
        // player, so those hits land in full.
        if (!BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.INVULNERABILITY, activeStack) && source.getEntity() instanceof Player && !source.is(DamageTypeTags.IS_PROJECTILE)) {
            cir.setReturnValue(0f);
            return;
        }

        // The vulnerability curse makes the shield block nothing against any source.
        if (BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.VULNERABILITY_CURSE, activeStack)) {
            cir.setReturnValue(0f);
        }
    }

    @Inject(
            method = "applyItemBlocking",
            at = @At("RETURN"),
            cancellable = true
    )
    private void handleThicknessEnchantment(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Float> cir) {
        LivingEntity self = (LivingEntity)(Object)this;

        // Runs after the vanilla blocking result and only changes it for arrow hits with positive
        // damage.
        if (amount <= 0.0F) {
            return;
        }

        ItemStack blocking = self.getItemBlockingWith();

        if (blocking == null || !blocking.has(DataComponents.BLOCKS_ATTACKS)) {
            return;
        }

        Entity attacker = source.getDirectEntity();
        if (attacker instanceof AbstractArrow projectile) {
            // The arrow's piercing level is weighed against the shield's thickness level.
            byte piercingLevel = projectile.getPierceLevel();

            int thicknessLevel = BetterEnchantmentHelper.getLevel(FableEnchantments.THICKNESS, blocking);
            // Thickness 3 fully blocks arrows with piercing up to 3, while piercing 4 gets fully
            // through. With thickness 0 an arrow with piercing 0 keeps the vanilla result, and any
            // piercing gets through.
            if (thicknessLevel > 0 && piercingLevel <= thicknessLevel) {
                cir.setReturnValue(amount);
            } else if (piercingLevel > thicknessLevel) {
                cir.setReturnValue(0.0f);
            }
        }
    }

    @ModifyArg(
            method = "tryAddFrost",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/ai/attributes/AttributeModifier;<init>(Lnet/minecraft/resources/Identifier;DLnet/minecraft/world/entity/ai/attributes/AttributeModifier$Operation;)V",
                    ordinal = -1
            )
    )
    private double nerfIceEffectSlow(double amount) {
        // Halves the value given to the last AttributeModifier built in tryAddFrost, so the
        // slowdown from freezing is half as strong.
        return amount * 0.5;
    }

    @Inject(
            method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z",
            at = @At("HEAD")
    )
    private void clearNegEffectsOnPurity(MobEffectInstance effect, Entity source, CallbackInfoReturnable<Boolean> cir) {
        // Gaining purity first strips every harmful effect except flammable.
        if (effect.getEffect() == FablePlayerEffects.PURITY) {
            LivingEntity living = (LivingEntity) (Object) this;

            // Effects are gathered into a separate list before removal, because removing them
            // while walking getActiveEffects would change the collection being walked.
            List<MobEffectInstance> effectsToRemove = new ArrayList<>();

            for (MobEffectInstance neg : living.getActiveEffects()) {
                if (neg.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                    if (neg.getEffect() != FablePlayerEffects.FLAMMABLE) {
                        effectsToRemove.add(neg);
                    }
                }
            }

            for (MobEffectInstance neg : effectsToRemove) {
                living.removeEffect(neg.getEffect());
            }
        }
    }

    @Inject(
            method = "createWitherRose",
            at = @At("HEAD"))
    private void handleLifeAndDeathStealerEnchantment(LivingEntity adversary, CallbackInfo ci) {
        if (adversary instanceof ServerPlayer serverPlayer) {
            ItemStack attackStack = serverPlayer.getMainHandItem();
            if (attackStack.has(DataComponents.WEAPON)) {
                if (BetterEnchantmentHelper.getLevel(FableEnchantments.LIFE_STEALER, attackStack) > 0) {
                    int level = BetterEnchantmentHelper.getLevel(FableEnchantments.LIFE_STEALER, attackStack);
                    // Life stealer heals the attacker 4 health per level.
                    adversary.heal(4.0f * level);
                }
                if (BetterEnchantmentHelper.getLevel(FableEnchantments.DEATH_STEALER_CURSE, attackStack) > 0) {
                    int level = BetterEnchantmentHelper.getLevel(FableEnchantments.DEATH_STEALER_CURSE, attackStack);
                    // The death stealer curse hurts the attacker itself with 4 magic damage per
                    // level, inside the current damage flow.
                    adversary.hurtServer(serverPlayer.level(), adversary.damageSources().source(DamageTypes.MAGIC), 4.0f * level);
                }
            }
        }
    }

    @Inject(
            method = "hurtServer",
            at = @At("TAIL")
    )
    private void handleAdrenalineAndOtiumEnchantment(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        // Checked after every hurtServer call, including hits that were cancelled or fully
        // blocked, so the health read here is what remains.
        ItemStack chestplateStack = livingEntity.getItemBySlot(EquipmentSlot.CHEST);
        if (BetterEnchantmentHelper.getLevel(FableEnchantments.ADRENALINE, chestplateStack) > 0) {
            int level = BetterEnchantmentHelper.getLevel(FableEnchantments.ADRENALINE, chestplateStack);
            float health = livingEntity.getHealth();
            // The health threshold rises with the level: at most 6, 7 and 8 health for levels 1, 2
            // and 3. A matching hit gives Speed II and purity level 2 for 100 ticks, and other
            // levels do nothing.
            if (level == 1 && health <= 6.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SPEED, 100, 1));
                // Applying purity here also clears harmful effects through
                // clearNegEffectsOnPurity.
                livingEntity.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 100, 1));
            }
            if (level == 2 && health <= 7.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SPEED, 100, 1));
                livingEntity.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 100, 1));
            }
            if (level == 3 && health <= 8.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SPEED, 100, 1));
                livingEntity.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 100, 1));
            }
        }
        if (BetterEnchantmentHelper.getLevel(FableEnchantments.OTIUM_CURSE, chestplateStack) > 0) {
            int level = BetterEnchantmentHelper.getLevel(FableEnchantments.OTIUM_CURSE, chestplateStack);
            float health = livingEntity.getHealth();
            // The curse uses the same thresholds but gives Slowness II for 100 ticks instead.
            if (level == 1 && health <= 6.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 1));
            }
            if (level == 2 && health <= 7.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 1));
            }
            if (level == 3 && health <= 8.0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 1));
            }
        }
    }

    @ModifyArgs(
            method = "createItemStackToDrop",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/item/ItemEntity;setDeltaMovement(DDD)V",
                    ordinal = 0
            )
    )
    private void reduceItemDropSpreadAtDeath(Args args) {
        // The first setDeltaMovement call gets all three velocity components scaled to a quarter,
        // so dropped items scatter less when the entity dies.
        for (int i = 0; i < args.size(); i++) {
            args.set(i, (double) args.get(i) * 0.25);
        }
    }

    @Inject(
            method = "drop",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cancelSoulBoundDrops(ItemStack stack, boolean dropAtSelf, boolean retainOwnership, CallbackInfoReturnable<ItemEntity> cir) {
        // While the entity is dead, a soul bound stack cancels drop, so this call creates no item
        // entity for it.
        if (!this.isAlive()) {
            if (BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.SOUL_BOUND, stack)) {
                cir.cancel();
            }
        }
    }

    @ModifyArgs(
            method = "hurtServer",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;actuallyHurt(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;F)V"
            )
    )
    private void makeWardenStronger(Args args) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (livingEntity instanceof Warden) {
            ServerLevel world = args.get(0);
            DamageSource source = args.get(1);
            float amount = args.get(2);
            // Stalagmite and projectile damage to a warden are each halved. Both checks read the
            // original amount, so a hit of 10 that matches both becomes 5, not 2.5.
            if (source.is(DamageTypes.STALAGMITE)) {
                args.set(2, amount / 2.0f);
            }

            if (source.is(DamageTypeTags.IS_PROJECTILE)) {
                args.set(2, amount / 2.0f);
            }
        }
    }

}
