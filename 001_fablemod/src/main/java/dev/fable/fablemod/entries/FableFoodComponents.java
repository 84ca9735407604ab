/*
 * Defines food stats and eating behavior for the mod's edible items in pairs. A FoodProperties
 * sets nutrition, saturation and whether the item can be eaten at full hunger. The matching
 * Consumable sets the sound and the status effects applied on eating.
 */
package dev.fable.fablemod.entries;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class FableFoodComponents {

    /**
     * alwaysEdible lets the item be eaten even when hunger is full.
     */
    public static final FoodProperties DIAMOND_APPLE = new FoodProperties.Builder()
            .nutrition(4)
            .alwaysEdible()
            .saturationModifier(10)
            .build();

    /**
     * Durations are in ticks and amplifiers start at 0, so this gives Regeneration III for 100
     * ticks (5 seconds) and Absorption II for 1200 ticks (60 seconds). The 1.0 chance applies each
     * effect every time the item is eaten.
     */
    public static final Consumable DIAMOND_APPLE_EFFECT = Consumables.defaultFood()
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 2), 1.0f))
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 1), 1.0f))
            .build();

    public static final FoodProperties ELIXIR = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(10)
            .alwaysEdible()
            .build();

    /**
     * Only the drinking sound is set here; this consumable attaches no status effects.
     */
    public static final Consumable ELIXIR_EFFECT = Consumables.defaultFood()
            .sound(SoundEvents.HONEY_DRINK)
            .build();

    public static final FoodProperties DREAM_BANE_DRAUGHT = new FoodProperties.Builder()
            .nutrition(7)
            .saturationModifier(10)
            .alwaysEdible()
            .build();

    public static final Consumable DREAM_BANE_DRAUGHT_EFFECT = Consumables.defaultFood()
            .sound(SoundEvents.HONEY_DRINK)
            .build();

    public static final FoodProperties COPPER_BERRIES = new FoodProperties.Builder()
            .nutrition(2)
            .saturationModifier(5)
            .alwaysEdible()
            .build();

    public static final Consumable COPPER_BERRIES_EFFECT = Consumables.defaultFood()
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HASTE, 6000, 1), 1.0f))
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SPEED, 160, 0), 1.0f))
            .build();

    public static final FoodProperties GOLDEN_HEAD = new FoodProperties.Builder()
            .nutrition(6)
            .alwaysEdible()
            .saturationModifier(12)
            .build();

    /**
     * Same shape as the diamond apple, but Regeneration III lasts longer (200 ticks) and
     * Absorption is stronger at level III.
     */
    public static final Consumable GOLDEN_HEAD_EFFECT = Consumables.defaultFood()
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 2), 1.0f))
            .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 2), 1.0f))
            .build();
}
