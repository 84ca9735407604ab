/*
 * Registers seven custom effect types under the "fablemod" namespace and stores the results in
 * public static fields. registerEffects must run before any field is read, because every field is
 * null until then. Each helper builds a new effect object with class_4081.field_18271 and a color
 * int. It passes that object and the id to class_2378.method_10230 with class_7923.field_41174 and
 * returns the call's result.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class CustomEffects {

   /**
    * These fields are assigned only in registerEffects. Some registered ids differ from the field
    * names; for example, XP_BOOST is registered as "experience_boost".
    */
   public static class_1291
        PURITY,
        NIGHTMARE,
        MENDING,
        WATER_WALK,
        XP_BOOST,
        LAVA_WALK,
        ENDER_AURA;

    /**
     * The helpers are public. Calling one directly registers another new instance under the given
     * id and leaves the static fields unchanged.
     */
    public static class_1291 registerPurityStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new PurityEffect(class_4081.field_18271, 0xF9FDBE));
    }

    public static class_1291 registerNightmareStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new NightmareEffect(class_4081.field_18271, 0x380036));
    }

    public static class_1291 registerMendingStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new MendingEffect(class_4081.field_18271, 0x8D00FF));
    }

    public static class_1291 registerWaterWalkStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new WaterwalkEffect(class_4081.field_18271, 0x2F8093));
    }

    public static class_1291 registerXPBoostStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new ExperienceBoostEffect(class_4081.field_18271, 0xB4FF00));
    }

    public static class_1291 registerLavaWalkStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new LavawalkEffect(class_4081.field_18271, 0xF8003C));
    }

    public static class_1291 registerEnderAuraStatusEffect(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("fablemod", id),
                new EnderAuraEffect(class_4081.field_18271, 0x007271));
    }

    /**
     * Each assignment stores the object returned by its helper, and the assignments do not depend
     * on one another.
     */
    public static void registerEffects() {
        PURITY = registerPurityStatusEffect("purity");
        NIGHTMARE = registerNightmareStatusEffect("nightmare");
        MENDING = registerMendingStatusEffect("mending");
        WATER_WALK = registerWaterWalkStatusEffect("water_walk");
        XP_BOOST = registerXPBoostStatusEffect("experience_boost");
        LAVA_WALK = registerLavaWalkStatusEffect("lava_walk");
        ENDER_AURA = registerEnderAuraStatusEffect("ender_aura");
    }
}
