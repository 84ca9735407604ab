/*
 * Describes an item effect as a percentage and a tooltip, together with a class_1293 instance, an
 * ExecutableEffect, or both. Every constructor appends the new object to a static list, so
 * creating an instance is enough to register it, and nothing removes entries. getFableEffect
 * searches that list by the effect inside each class_1293. The public setters change entries
 * already in the list, and later lookups see those changes.
 */
package dev.fable.fablemod.items.fable.effects;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2561;

public class FableEffect {
    /**
     * getEffects hands out this list itself, so a caller that adds or removes entries changes the
     * registry directly.
     */
    private static List<FableEffect> effects = Lists.newArrayList();
    private class_1293 statusEffectInstance;
    private int percentage;
    private boolean reduceable;
    private class_2561 tooltip;
    private ExecutableEffect executable;

    public FableEffect(class_1293 statusEffectInstance, int percentage, boolean reduceable, class_2561 tooltip) {
        this.statusEffectInstance = statusEffectInstance;
        this.percentage = percentage;
        this.tooltip = tooltip;
        this.reduceable = reduceable;
        effects.add(this);
    }
    /**
     * This constructor leaves statusEffectInstance null and reduceable at its default of false.
     * getFableEffect therefore never returns an entry built this way.
     */
    public FableEffect(int percentage, class_2561 tooltip, ExecutableEffect executable) {
        this.executable = executable;
        this.percentage = percentage;
        this.tooltip = tooltip;
        effects.add(this);
    }
    public FableEffect(class_1293 statusEffectInstance, int percentage, boolean reduceable, class_2561 tooltip, ExecutableEffect executable) {
        this.statusEffectInstance = statusEffectInstance;
        this.executable = executable;
        this.percentage = percentage;
        this.tooltip = tooltip;
        this.reduceable = reduceable;
        effects.add(this);
    }

    /**
     * Returns null when nothing matches. When several entries hold the same effect, as WITHER and
     * EXTENDED_WITHER do, findAny may return either one.
     */
    public static FableEffect getFableEffect(class_1291 statusEffect) {
        return effects.stream().filter(fableEffect -> fableEffect.getStatusEffectInstance() != null && fableEffect.getStatusEffectInstance().method_5579().equals(statusEffect)).findAny().orElse(null);
    }

    public class_1293 getStatusEffectInstance() {
        return statusEffectInstance;
    }

    public int getPercentage() {
        return percentage;
    }

    public boolean isReduceable() {
        return reduceable;
    }

    public class_2561 getTooltip() {
        return tooltip;
    }

    public ExecutableEffect getExecutable() {
        return executable;
    }

    public void setStatusEffectInstance(class_1293 statusEffectInstance) {
        this.statusEffectInstance = statusEffectInstance;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setReduceable(boolean reduceable) {
        this.reduceable = reduceable;
    }

    public void setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
    }

    public void setExecutable(ExecutableEffect executable) {
        this.executable = executable;
    }

    public static List<FableEffect> getEffects() {
        return effects;
    }
}
