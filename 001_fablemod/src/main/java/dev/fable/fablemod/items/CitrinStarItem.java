/*
 * Throws a projectile when used: it builds a CitrinStarEntity from the held stack, aims it along
 * the player's current pitch and yaw, adds it to the world, swings the hand and plays a launch
 * sound. Outside creative mode each throw takes one item from the stack.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entities.CitrinStarEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CitrinStarItem extends Item {
    public CitrinStarItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        ItemStack stack = user.getItemInHand(hand);

        CitrinStarEntity citrinStarEntity = new CitrinStarEntity(world, user, stack);
        citrinStarEntity.setItem(stack);
        // The entity is aimed before addFreshEntity puts it in the level; -2 is added to the
        // pitch, 2.0 is the speed and 1.0 the spread.
        citrinStarEntity.shootFromRotation(user, user.getXRot(), user.getYRot(), -2f, 2.0F, 1.0F);
        world.addFreshEntity(citrinStarEntity);
        user.swing(hand);
        world.playSound(user, user.blockPosition(), SoundEvents.FIREWORK_ROCKET_LAUNCH, SoundSource.PLAYERS, 1.0F, 1.0F);

        // The stack is shrunk only after the entity has been built from it, so the thrown item is
        // read before the count drops.
        if(!user.isCreative()) {
            stack.shrink(1);
        }

        return InteractionResult.SUCCESS;
    }
}
