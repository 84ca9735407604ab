/*
 * Lists fixed StarEffect pairs, each mapping a status effect to the effect it swaps to. Most come
 * in mirrored pairs, so darkness maps to night vision and night vision maps back to darkness. Fire
 * resistance maps to FLAMMABLE with no reverse entry. Building these instances does not call
 * StarEffect.register, so getStarEffect finds them only once they are registered separately.
 */
package dev.fable.fablemod.entries.star;

import dev.fable.fablemod.entries.FablePlayerEffects;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.world.effect.MobEffects;

@Getter
@AllArgsConstructor
public enum StarEffects {
    /**
     * Read as a pair with the next constant: each names the other as its swap target.
     */
    DARKNESS_STAR_EFFECT(new StarEffect(MobEffects.DARKNESS, MobEffects.NIGHT_VISION)),
    NIGHT_VISION_STAR_EFFECT(new StarEffect(MobEffects.NIGHT_VISION, MobEffects.DARKNESS)),
    POISON_STAR_EFFECT(new StarEffect(MobEffects.POISON, MobEffects.REGENERATION)),
    REGENERATION_STAR_EFFECT(new StarEffect(MobEffects.REGENERATION, MobEffects.POISON)),
    STRENGTH_STAR_EFFECT(new StarEffect(MobEffects.STRENGTH, MobEffects.WEAKNESS)),
    WEAKNESS_STAR_EFFECT(new StarEffect(MobEffects.WEAKNESS, MobEffects.STRENGTH)),
    SPEED_STAR_EFFECT(new StarEffect(MobEffects.SPEED, MobEffects.SLOWNESS)),
    SLOWNESS_STAR_EFFECT(new StarEffect(MobEffects.SLOWNESS, MobEffects.SPEED)),
    MINING_FATIGUE_STAR_EFFECT(new StarEffect(MobEffects.MINING_FATIGUE, MobEffects.HASTE)),
    HASTE_STAR_EFFECT(new StarEffect(MobEffects.HASTE, MobEffects.MINING_FATIGUE)),
    HUNGER_STAR_EFFECT(new StarEffect(MobEffects.HUNGER, MobEffects.SATURATION)),
    SATURATION_STAR_EFFECT(new StarEffect(MobEffects.SATURATION, MobEffects.HUNGER)),
    /**
     * One-way: no constant here has FLAMMABLE as its status effect.
     */
    FIRE_RESISTANCE_STAR_EFFECT(new StarEffect(MobEffects.FIRE_RESISTANCE, FablePlayerEffects.FLAMMABLE));

    /**
     * Exposed through the Lombok-generated getter.
     */
    private final StarEffect starEffect;
}
