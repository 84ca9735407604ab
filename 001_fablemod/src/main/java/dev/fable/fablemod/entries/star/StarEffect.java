/*
 * Pairs a status effect with either an opposing effect to swap it for or a ThrowableEffect action,
 * and keeps a static list of registered pairs. Code adds pairs with register and later finds one
 * by its status effect through getStarEffect.
 */
package dev.fable.fablemod.entries.star;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

@Getter
@AllArgsConstructor
public class StarEffect {
    @Getter
    private static List<StarEffect> starEffects = Lists.newArrayList();
    /**
     * The effect used as the lookup key in getStarEffect.
     */
    private Holder<MobEffect> statusEffect;
    private Holder<MobEffect> changeStatusEffect;
    private ThrowableEffect executable;

    /**
     * Leaves changeStatusEffect null, so this kind of entry carries an action instead of a swap.
     */
    public StarEffect(Holder<MobEffect> statusEffect, ThrowableEffect executable) {
        this.statusEffect = statusEffect;
        this.executable = executable;
    }
    /**
     * Leaves executable null; this is the form every StarEffects constant uses.
     */
    public StarEffect(Holder<MobEffect> statusEffect, Holder<MobEffect> changeStatusEffect) {
        this.statusEffect = statusEffect;
        this.changeStatusEffect = changeStatusEffect;
    }


    /**
     * Appends without checking for duplicates, so two entries may share a status effect.
     */
    public static void register(StarEffect starEffect) {
        starEffects.add(starEffect);
    }

    /**
     * Returns whichever match the stream yields first, or null when nothing is registered for the
     * effect; null list entries are skipped.
     */
    public static StarEffect getStarEffect(Holder<MobEffect> statusEffect) {
        return starEffects.stream().filter(starEffect -> starEffect != null && starEffect.getStatusEffect().equals(statusEffect)).findAny().orElse(null);
    }
}
