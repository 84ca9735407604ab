/*
 * Registers the mod's potions as static fields when the class first initializes, each wrapping one
 * effect instance with a tick duration and amplifier 0. MENDING_POTION reads
 * FablePlayerEffects.MENDING at that moment, so the effects must be registered before this class
 * loads.
 */
package dev.fable.fablemod.entries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;

public class FablePotions {

    public static final Holder<Potion> MENDING_POTION = registerPotion("mending_potion", new Potion("mending_potion", new MobEffectInstance(FablePlayerEffects.MENDING, 2000, 0)));
    public static final Holder<Potion> WITHER_POTION = registerPotion("wither_potion", new Potion("wither_potion", new MobEffectInstance(MobEffects.WITHER, 900, 0)));
    public static final Holder<Potion> HUNGER_POTION = registerPotion("hunger_potion", new Potion("hunger_potion", new MobEffectInstance(MobEffects.HUNGER, 900, 0)));
    public static final Holder<Potion> MINING_FATIGUE_POTION = registerPotion("mining_fatigue_potion", new Potion("mining_fatigue_potion", new MobEffectInstance(MobEffects.MINING_FATIGUE, 1800, 0)));

    private static Holder<Potion> registerPotion(String name, Potion potion) {
        return Registry.registerForHolder(BuiltInRegistries.POTION, Identifier.fromNamespaceAndPath("fablemod", name), potion);
    }

    /**
     * The body is empty, but calling it still triggers class initialization, which runs the
     * registrations in the field initializers.
     */
    public static void registerPotions() {
    }
}
