/*
 * Item form of a block that plays sounds when used. Using it in the air plays one of seven sounds
 * chosen at random and puts the item on a one-second cooldown. Using it on a frog plays a separate
 * sound. Both overrides add their effect and then return whatever the inherited BlockItem handling
 * returns.
 */
package dev.fable.fablemod.blocks;

import dev.fable.fablemod.entries.sound.FableSounds;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class OgerBlockItem extends BlockItem {

    public OgerBlockItem(Block block, Item.Properties settings) {
        super(block, settings);
    }

    /**
     * Only a Frog target plays the sound, at that entity's position. In every case the call
     * falls through to the inherited handling and returns its result.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player user, LivingEntity entity, InteractionHand hand) {
        Level world = user.level();
        if(entity instanceof Frog) {
            // Passing user as the player means the server sends the sound to nearby players except
            // user. User hears it from the same call made on their own client.
            world.playSound(user, entity.blockPosition(), FableSounds.A_FROSCH.value(), SoundSource.NEUTRAL,1f,1f);
        }
        return super.interactLivingEntity(stack, user, entity, hand);};

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {

        // Plays one of seven random sounds and puts the item on cooldown
        Random random = new Random();
        // A new Random is made on each call. nextInt(7) returns 0 to 6, one value per case, so the
        // empty default is never reached. A roll of 3, for example, plays RAINER_4.
        int soundIndex = random.nextInt(7);

        switch (soundIndex) {
            case 0:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_1.value(), SoundSource.NEUTRAL, 1f, 1f);
                // 20 ticks is one second at the normal rate of 20 ticks per second. Every case
                // sets the same cooldown on the stack in the given hand.
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 1:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_2.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 2:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_3.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 3:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_4.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 4:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_5.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 5:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_6.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            case 6:
                world.playSound(user, user.blockPosition(), FableSounds.RAINER_7.value(), SoundSource.NEUTRAL, 1f, 1f);
                user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
                break;
            default:
        }

        // The result is whatever BlockItem.use gives, so the sound and cooldown above happen first
        // and do not change it.
        return super.use(world, user, hand);
    }
}
