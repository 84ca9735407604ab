// Stand-in for Minecraft's net.minecraft.world.item.component.Consumable: an item that is eaten or drunk: how long it takes, its sound
// and what consuming it does. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public record Consumable(float consumeSeconds, Holder<SoundEvent> sound, List<ConsumeEffect> onConsumeEffects) {

    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (this.consumeSeconds * 20.0F);
    }

    /** The entity starts using (eating or drinking) the item in the hand. */
    public InteractionResult startConsuming(LivingEntity entity, InteractionHand hand) {
        // Always starts using the item, even at zero consume ticks; vanilla first returns FAIL for
        // food a player cannot eat and consumes a zero-tick item at once.
        entity.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /**
     * On the server: the sound, the food (for a player) and the consume effects; then one item is used up
     * (not by a creative player). Returns the stack left in the hand.
     */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide()) {
            entity.playSound(this.sound.value(), 1.0F, 1.0F);
            FoodProperties food = stack.get(DataComponents.FOOD);
            if (food != null && entity instanceof Player player) {
                player.getFoodData().eat(food);
            }
            for (ConsumeEffect effect : this.onConsumeEffects) {
                effect.apply(level, stack, entity);
            }
        }
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            stack.shrink(1);
        }
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private Holder<SoundEvent> sound;
        private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder consumeSeconds(float consumeSeconds) {
            this.consumeSeconds = consumeSeconds;
            return this;
        }

        public Builder sound(Holder<SoundEvent> sound) {
            this.sound = sound;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            this.onConsumeEffects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(this.consumeSeconds, this.sound, List.copyOf(this.onConsumeEffects));
        }
    }
}
