// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect: gives status effects, with a chance. Not the real implementation.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {

    public ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) {
        this(List.of(effect), probability);
    }

    /** With the probability, each effect is added to the entity as a fresh instance. */
    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        // The roll uses the level's random source, where vanilla uses the entity's.
        if (level.getRandom().nextFloat() >= this.probability) {
            return false;
        }
        boolean applied = false;
        for (MobEffectInstance effect : this.effects) {
            if (entity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier(),
                    effect.isAmbient(), effect.isVisible(), effect.showIcon()))) {
                applied = true;
            }
        }
        return applied;
    }
}
