/*
 * Creates and registers the mod's custom mob effects and keeps their holders in static fields for
 * the rest of the code. The fields stay null until registerEffects runs, so it must be called
 * before anything reads them, such as the mending potion or the fire arrow's flammable effect.
 */
package dev.fable.fablemod.entries;

import dev.fable.fablemod.effects.DreamBaneAuraEffect;
import dev.fable.fablemod.effects.FlammableEffect;
import dev.fable.fablemod.effects.MendingEffect;
import dev.fable.fablemod.effects.NightmareEffect;
import dev.fable.fablemod.effects.PurityEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FablePlayerEffects {
    public static Holder<MobEffect> PURITY;
    public static Holder<MobEffect> NIGHTMARE;
    public static Holder<MobEffect> MENDING;
    public static Holder<MobEffect> FLAMMABLE;
    public static Holder<MobEffect> DREAM_BANE_AURA;

    /**
     * Each register method builds one effect with its category and a color in 0xRRGGBB form,
     * registers it as fablemod:name, and returns the holder that points at the registered entry.
     */
    public static Holder<MobEffect> registerPurityStatusEffect(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("fablemod", name), new PurityEffect(MobEffectCategory.BENEFICIAL, 0xF9FDBE));
    }

    public static Holder<MobEffect> registerNightmareStatusEffect(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("fablemod", name), new NightmareEffect(MobEffectCategory.BENEFICIAL, 0x380036));
    }

    public static Holder<MobEffect> registerMendingStatusEffect(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("fablemod", name), new MendingEffect(MobEffectCategory.BENEFICIAL, 0x8D00FF));
    }

    public static Holder<MobEffect> registerFlammableStatusEffect(String name) {
        // Flammable is the only one of these five effects registered as harmful.
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("fablemod", name), new FlammableEffect(MobEffectCategory.HARMFUL, 0xff604f));
    }

    public static Holder<MobEffect> registerDreamBaneAuraStatusEffect(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.fromNamespaceAndPath("fablemod", name), new DreamBaneAuraEffect(MobEffectCategory.BENEFICIAL, 0xffe3ff));
    }

    /**
     * Each name passed here becomes the registry path; for example, "dream_bane_aura" gives
     * fablemod:dream_bane_aura.
     */
    public static void registerEffects() {
        PURITY = registerPurityStatusEffect("purity");
        NIGHTMARE = registerNightmareStatusEffect("nightmare");
        MENDING = registerMendingStatusEffect("mending");
        FLAMMABLE = registerFlammableStatusEffect("flammable");
        DREAM_BANE_AURA = registerDreamBaneAuraStatusEffect("dream_bane_aura");
    }
}
