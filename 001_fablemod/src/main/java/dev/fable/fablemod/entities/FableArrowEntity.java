/*
 * Arrow whose kind is set by an integer indicator. The indicator picks the item stack the arrow
 * stands for, which is also what pickup returns, and the extra effect it applies on hit.
 * Indicators 1 to 6 map to the mod's special arrows, 7 to a spectral arrow, and any other value to
 * a plain arrow.
 */
package dev.fable.fablemod.entities;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FableArrowEntity extends Arrow {

    /**
     * Kinds 1 to 6 add on-hit effects below; 0, 7 and any other value add none in this class.
     */
    public int arrowIndicator = 0;

    public FableArrowEntity(Level world, LivingEntity owner, int arrowIndicator, ItemStack shotFrom) {
        // The stack is computed statically from the parameter because the field cannot be set
        // before the super call.
        super(world, owner, asItemStack(arrowIndicator), shotFrom);
        this.arrowIndicator = arrowIndicator;
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        switch (arrowIndicator) {
            case 1 -> applyStatusEffectIfNotPresent(target, MobEffects.WITHER, 160, 1);
            case 2 -> applyStatusEffectIfNotPresent(target, MobEffects.WEAKNESS, 160, 1);
            case 3 -> {
                // Freezing is only refreshed once the target has thawed to 10 ticks or less, and
                // it is then set to 500.
                if (target.getTicksFrozen() <= 10)
                    target.setTicksFrozen(500);
            }
            case 4 -> applyStatusEffectIfNotPresent(target, MobEffects.POISON, 160, 1);
            case 5 -> {
                // A target that is already burning keeps its current fire time; the flammable
                // effect is still offered either way.
                if (!target.isOnFire())
                    target.setRemainingFireTicks(160);
                applyStatusEffectIfNotPresent(target, FablePlayerEffects.FLAMMABLE, 160, 1);
            }
            case 6 -> applyStatusEffectIfNotPresent(target, MobEffects.DARKNESS, 160, 1);
        }
    }

    /**
     * An effect already present is never overwritten, even by a stronger or longer one, so
     * repeated hits don't extend it.
     */
    private void applyStatusEffectIfNotPresent(LivingEntity target, Holder<MobEffect> statusEffect, int duration, int amplifier) {
        if (!target.hasEffect(statusEffect))
            target.addEffect(new MobEffectInstance(statusEffect, duration, amplifier));
    }

    public static ItemStack asItemStack(int arrowIndicator) {
        return getCorrespondingArrowIndicatorStack(arrowIndicator);
    }

    @NotNull
    private static ItemStack getCorrespondingArrowIndicatorStack(int arrowIndicator) {
        ItemStack itemStack;
        switch (arrowIndicator) {
            case 1 -> itemStack = new ItemStack(FableItems.WITHER_ARROW);
            case 2 -> itemStack = new ItemStack(FableItems.WEAKNESS_ARROW);
            case 3 -> itemStack = new ItemStack(FableItems.ICE_ARROW);
            case 4 -> itemStack = new ItemStack(FableItems.POISON_ARROW);
            case 5 -> itemStack = new ItemStack(FableItems.FIRE_ARROW);
            case 6 -> itemStack = new ItemStack(FableItems.DARKNESS_ARROW);
            case 7 -> itemStack = new ItemStack(Items.SPECTRAL_ARROW);
            default -> itemStack = new ItemStack(Items.ARROW);
        }
        return itemStack;
    }

    @Override
    protected ItemStack getPickupItem() {
        // Uses the same mapping as at construction, so picking the arrow up returns the kind that
        // was shot.
        return getCorrespondingArrowIndicatorStack(arrowIndicator);
    }
}
