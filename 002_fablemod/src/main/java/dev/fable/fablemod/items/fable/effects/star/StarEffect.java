/*
 * Keeps one static list of StarEffect entries shared by the whole process. register appends to it,
 * and getStarEffect searches it for the entry whose statusEffect equals the given one, returning
 * null when none matches. Each entry pairs a statusEffect with a changeStatusEffect, a
 * ThrowableEffect, or both.
 */
package dev.fable.fablemod.items.fable.effects.star;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_1291;

public class StarEffect {
    /**
     * getStarEffects hands out this same list rather than a copy, so changes made through it
     * affect later lookups.
     */
    private static List<StarEffect> starEffects  = Lists.newArrayList();

    private class_1291 statusEffect;
    private class_1291 changeStatusEffect;
    private ThrowableEffect executable;

    /**
     * The two-argument constructors leave the other field null, so getChangeStatusEffect or
     * getExecutable can return null.
     */
    public StarEffect(class_1291 statusEffect, ThrowableEffect executable) {
        this.statusEffect = statusEffect;
        this.executable = executable;
    }

    public StarEffect(class_1291 statusEffect, class_1291 changeStatusEffect) {
        this.statusEffect = statusEffect;
        this.changeStatusEffect = changeStatusEffect;
    }

    public static void register(StarEffect starEffect) {
        starEffects.add(starEffect);
    }

    /**
     * If several entries match, findAny may return any one of them.
     */
    public static StarEffect getStarEffect(class_1291 statusEffect) {
        return StarEffect.starEffects.stream().filter(starEffect -> starEffect != null & starEffect.getStatusEffect().equals(statusEffect)).findAny().orElse(null);
    }


    public StarEffect(class_1291 statusEffect, class_1291 changeStatusEffect, ThrowableEffect executable) {
        this.statusEffect = statusEffect;
        this.changeStatusEffect = changeStatusEffect;
        this.executable = executable;
    }

    public class_1291 getStatusEffect() {
        return statusEffect;
    }

    public class_1291 getChangeStatusEffect() {
        return changeStatusEffect;
    }

    public ThrowableEffect getExecutable() {
        return executable;
    }

    public static List<StarEffect> getStarEffects() {
        return starEffects;
    }
}
