package dev.fable.fablemod.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.entries.gamerules.FableGameRules;
import dev.fable.fablemod.util.ArmorAbilityHelper;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(Entity.class)
public abstract class EntityMixin {

    @Shadow public abstract int getTicksFrozen();

    @Shadow public abstract Level level();

    /**
     * Cancelling at the clearFreeze call keeps the freeze ticks when an entity is set on fire. The
     * steps before that call still run.
     */
    @Inject(method = "igniteForTicks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;clearFreeze()V"), cancellable = true)
    private void allowFireBurn(CallbackInfo ci) {
        // Don't extinguish the fire on the entity
        ci.cancel();
    }

    /**
     * Only increases in freeze ticks on living entities are scaled. Thawing, zero and non-living
     * entities pass through unchanged. The helper's value is the share of the increase that is
     * kept; Purity lowers it by 0.1 per level, and the result is floored at 0. Example: frozen
     * 100, new value 110, share 0.6, Purity amplifier 1 gives 100 + 10 × 0.4 = 104.
     */
    @ModifyVariable(method = "setTicksFrozen", at = @At("HEAD"), argsOnly = true)
    private int citrinFreezeProtection(int value) {
        int diff = value - getTicksFrozen();

        if (value > 0 && diff > 0) {
            Entity entity = (Entity) (Object) this;
            if (entity instanceof LivingEntity livingEntity) {
                double reductionPercentage = ArmorAbilityHelper.getSpecificReductionPercentage(livingEntity, FableTags.CITRIN_MATERIAL);
                double purityReduction = 0.0;
                if (livingEntity.hasEffect(FablePlayerEffects.PURITY)) {
                    purityReduction = 0.1 * (Objects.requireNonNull(livingEntity.getEffect(FablePlayerEffects.PURITY)).getAmplifier() + 1);
                }
                return (int) Math.round(getTicksFrozen() + (diff * Math.max(reductionPercentage - purityReduction, 0)));
            }
        }

        return value;
    }


    /**
     * Each range modifier accepts the other range either at its default or already extended. This
     * makes the result independent of which modifier runs first. With the rule at 10, the warden's
     * 15/20 ranges become 25/30. Calls to closerThan with other ranges are left unchanged.
     */
    @ModifyVariable(method = "closerThan(Lnet/minecraft/world/entity/Entity;DD)Z", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private double manipulateHorizontalRangeOfWarden(final double horizontalRange, @Local(ordinal = 1, argsOnly = true) double verticalRange) {
        if ((Object) this instanceof Warden warden) {
            // The game rule is read only on a server level. Elsewhere the extra range is 0, so
            // nothing changes.
            int additionalWardenRange = (level() instanceof ServerLevel world) ? world.getGameRules().get(FableGameRules.ADDITIONAL_WARDEN_RANGE) : 0;

            if (additionalWardenRange > 0 && additionalWardenRange <= 50 && // Make sure it is within the specified range of the game rule
                    horizontalRange == 15 && // The x and z ranges of the warden is by default 15, make sure this is what we are modifying,
                    (verticalRange == 20 || verticalRange == 20 + additionalWardenRange)) // The y range of the warden is by default 20, which means we can check the y range for whether it has already been modified or not
                return horizontalRange + additionalWardenRange;
            else
                return horizontalRange;
        } else
            return horizontalRange;
    }

    @ModifyVariable(method = "closerThan(Lnet/minecraft/world/entity/Entity;DD)Z", at = @At("HEAD"), ordinal = 1, argsOnly = true)
    private double manipulateVerticalRangeOfWarden(final double verticalRange, @Local(ordinal = 0, argsOnly = true) double horizontalRange) {
        if ((Object) this instanceof Warden warden) {
            int additionalWardenRange = (level() instanceof ServerLevel world) ? world.getGameRules().get(FableGameRules.ADDITIONAL_WARDEN_RANGE) : 0;

            if (additionalWardenRange > 0 && additionalWardenRange <= 50 && // Make sure it is within the specified range of the game rule
                    verticalRange == 20 && // same as above
                    (horizontalRange == 15 || horizontalRange == 15 + additionalWardenRange)) // same as above
                return verticalRange + additionalWardenRange;
            else
                return verticalRange;
        } else
            return verticalRange;
    }
}
