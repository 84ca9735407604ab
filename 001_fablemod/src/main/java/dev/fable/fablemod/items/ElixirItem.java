/*
 * Defines a drink item that adds Purity when drinking completes, then leaves food, the returned
 * stack and the remainder to Item.finishUsingItem.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entries.FablePlayerEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A drink whose food values and drinking sound come from FableFoodComponents. Finishing it also
 * grants Purity I for 3600 ticks (3 minutes), which clears harmful effects as it is added.
 */
public class ElixirItem extends Item {

    public ElixirItem(Properties settings) {
        super(settings);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity user) {
        // The effect is added on the server only; the food part and the used-up stack come from
        // the inherited handling.
        if (!world.isClientSide()) {
            // Duration 3600 with amplifier 0 gives level I. An existing Purity instance is merged
            // by addEffect's normal rules.
            user.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 3600, 0));
        }
        return super.finishUsingItem(stack, world, user);
    }
}
