/*
 * Describes one mod effect: where its status effect comes from, a percentage, a reduceable flag,
 * tooltip text, an optional callback, a category and a forSelf flag. Every constructor, including
 * the one copy() calls, appends the new instance to a shared static list. getFableEffect searches
 * that list to map a vanilla MobEffect back to its definition. Lombok generates getters and
 * setters for the instance fields.
 */
package dev.fable.fablemod.entries.effects;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

@Getter
@Setter
public class FableEffect {
    /**
     * Grows with each construction and nothing here removes entries, so copies also become lookup
     * candidates.
     */
    private static List<FableEffect> effects = Lists.newArrayList();

    private Supplier<MobEffectInstance> statusEffectSupplier;
    /**
     * Used only when no supplier is set; only the generated setter assigns it.
     */
    private MobEffectInstance directStatusEffectInstance;

    private float percentage;
    private boolean reduceable;

    private Component tooltip;

    private ExecutableEffect executable;

    private FableEffectTypes fableEffectType;
    private boolean forSelf;

    public FableEffect(Supplier<MobEffectInstance> statusEffectSupplier, float percentage, boolean reduceable,
            Component tooltip, FableEffectTypes type, boolean forSelf) {
        this.statusEffectSupplier = statusEffectSupplier;
        this.percentage = percentage;
        this.reduceable = reduceable;
        this.tooltip = tooltip;
        this.fableEffectType = type;
        this.forSelf = forSelf;

        effects.add(this);
    }

    public FableEffect(Supplier<MobEffectInstance> statusEffectSupplier, float percentage, boolean reduceable,
            Component tooltip, ExecutableEffect executable, FableEffectTypes type, boolean forSelf) {
        this.statusEffectSupplier = statusEffectSupplier;
        this.percentage = percentage;
        this.reduceable = reduceable;
        this.tooltip = tooltip;
        this.executable = executable;
        this.fableEffectType = type;
        this.forSelf = forSelf;

        effects.add(this);
    }

    /**
     * With no supplier, getStatusEffectInstance returns the direct instance, which is null until a
     * setter fills it. reduceable stays false.
     */
    public FableEffect(float percentage, Component tooltip, ExecutableEffect executable, FableEffectTypes type,
            boolean forSelf) {
        this.percentage = percentage;
        this.tooltip = tooltip;
        this.executable = executable;
        this.fableEffectType = type;
        this.forSelf = forSelf;

        effects.add(this);
    }

    /**
     * Passes the supplier but not a direct instance, so a direct instance set on the original is
     * not carried over.
     */
    public FableEffect copy() {
        return new FableEffect(statusEffectSupplier, percentage, reduceable, tooltip, executable, fableEffectType,
                forSelf);
    }

    public MobEffectInstance getStatusEffectInstance() {
        return statusEffectSupplier != null ? statusEffectSupplier.get() : directStatusEffectInstance;
    }

    /**
     * Returns null when nothing matches. Several entries can wrap the same MobEffect, such as
     * WITHER and EXTENDED_WITHER, and findAny promises none in particular.
     */
    public static FableEffect getFableEffect(MobEffect statusEffect) {
        return effects.stream()
                .filter(fableEffect -> fableEffect.getStatusEffectInstance() != null && fableEffect
                        .getStatusEffectInstance().getEffect().value().equals(statusEffect))
                .findAny().orElse(null);
    }
}
