// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ConsumeEffect: something that happens when an item is consumed. Not the real implementation.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ConsumeEffect {
    /** Applies the effect to the entity that consumed the stack; true if something happened. */
    boolean apply(Level level, ItemStack stack, LivingEntity entity);
}
