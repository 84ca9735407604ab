/*
 * Static catalogue of the mod's effects. Each constant registers itself in FableEffect's shared
 * list as it is built, so getFableEffect can find them only once this class has been initialized.
 * Most pair a base entry at 0.25 with an extended one at 0.5 that wraps the same status effect
 * under its own tooltip key. Regeneration, speed and strength are marked forSelf. Durations are in
 * game ticks, 20 per second, and amplifier 0 is level I.
 */
package dev.fable.fablemod.entries.effects;

import dev.fable.fablemod.entries.FablePlayerEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class FableEffects {

    /**
     * 200 ticks is 10 seconds of Wither I; reduceable is false here but true for weakness and
     * darkness.
     */
    public static final FableEffect WITHER = new FableEffect(
            () -> new MobEffectInstance(MobEffects.WITHER, 200, 0),
            0.25f, false, Component.translatable("item.tooltips.wither"), FableEffectTypes.WITHER, false);

    public static final FableEffect POISON = new FableEffect(
            () -> new MobEffectInstance(MobEffects.POISON, 200, 0),
            0.25f, false, Component.translatable("item.tooltips.poison"), FableEffectTypes.POISON, false);

    public static final FableEffect WEAKNESS = new FableEffect(
            () -> new MobEffectInstance(MobEffects.WEAKNESS, 200, 0),
            0.25f, true, Component.translatable("item.tooltips.weakness"), FableEffectTypes.WEAKNESS, false);

    public static final FableEffect DARKNESS = new FableEffect(
            () -> new MobEffectInstance(MobEffects.DARKNESS, 200, 0),
            0.25f, true, Component.translatable("item.tooltips.darkness"), FableEffectTypes.DARKNESS, false);

    public static final FableEffect EXTENDED_WITHER = new FableEffect(
            () -> new MobEffectInstance(MobEffects.WITHER, 200, 0),
            0.5f, false, Component.translatable("item.tooltips.extended_wither"), FableEffectTypes.WITHER, false);

    public static final FableEffect EXTENDED_POISON = new FableEffect(
            () -> new MobEffectInstance(MobEffects.POISON, 200, 0),
            0.5f, false, Component.translatable("item.tooltips.extended_poison"), FableEffectTypes.POISON, false);

    public static final FableEffect EXTENDED_WEAKNESS = new FableEffect(
            () -> new MobEffectInstance(MobEffects.WEAKNESS, 200, 0),
            0.5f, true, Component.translatable("item.tooltips.extended_weakness"), FableEffectTypes.WEAKNESS, false);

    public static final FableEffect EXTENDED_DARKNESS = new FableEffect(
            () -> new MobEffectInstance(MobEffects.DARKNESS, 200, 0),
            0.5f, true, Component.translatable("item.tooltips.extended_darkness"), FableEffectTypes.DARKNESS, false);

    /**
     * Applies the mod's flammable status effect, and the callback sets an entity that is not
     * already burning alight for 200 ticks; the check leaves an existing burn's remaining time
     * untouched.
     */
    public static final FableEffect FIRE = new FableEffect(
            () -> new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 200, 0),
            0.25f, false, Component.translatable("item.tooltips.fire"), (attacker, livingEntity) -> {
                if (!livingEntity.isOnFire()) {
                    livingEntity.setRemainingFireTicks(200);
                }
            }, FableEffectTypes.FIRE, false);

    public static final FableEffect EXTENDED_FIRE = new FableEffect(
            () -> new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 200, 0),
            0.5f, false, Component.translatable("item.tooltips.extended_fire"), (attacker, livingEntity) -> {
                if (!livingEntity.isOnFire()) {
                    livingEntity.setRemainingFireTicks(200);
                }
            }, FableEffectTypes.FIRE, false);

    /**
     * No supplier, so this entry carries no status effect and getFableEffect skips it unless a
     * direct instance is set; the callback alone freezes the target. Frozen time is reset to 400
     * only when 10 or fewer ticks remain, so repeated calls on a frozen entity don't keep topping
     * it up. 400 is well past the 140 ticks vanilla counts as fully frozen.
     */
    public static final FableEffect ICE = new FableEffect(0.25f, Component.translatable("item.tooltips.ice"),
            (attacker, livingEntity) -> {
                if (livingEntity.getTicksFrozen() <= 10) {
                    livingEntity.setTicksFrozen(400);
                }
            }, FableEffectTypes.ICE, false);

    public static final FableEffect EXTENDED_ICE = new FableEffect(
            0.5f, Component.translatable("item.tooltips.extended_ice"),
            (attacker, livingEntity) -> {
                if (livingEntity.getTicksFrozen() <= 10) {
                    livingEntity.setTicksFrozen(400);
                }
            }, FableEffectTypes.ICE, false);

    public static final FableEffect REGENERATION = new FableEffect(
            () -> new MobEffectInstance(MobEffects.REGENERATION, 320, 0),
            0.5f, false, Component.translatable("item.tooltips.regeneration"), FableEffectTypes.REGENERATION, true);

    /**
     * Amplifier 1 gives Speed II for 10 seconds.
     */
    public static final FableEffect SPEED = new FableEffect(
            () -> new MobEffectInstance(MobEffects.SPEED, 200, 1),
            0.5f, false, Component.translatable("item.tooltips.speed"), FableEffectTypes.SPEED, true);

    public static final FableEffect STRENGTH = new FableEffect(
            () -> new MobEffectInstance(MobEffects.STRENGTH, 160, 0),
            0.5f, false, Component.translatable("item.tooltips.strength"), FableEffectTypes.STRENGTH, true);

}
