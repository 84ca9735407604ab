/*
 * Decides whether a player head stack has passed the game time stored on it, and converts the
 * decay game rule into ticks.
 */
package dev.fable.fablemod.util;

import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.entries.gamerules.FableGameRules;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DecayingHead
{
    public static boolean checkIfShouldDecay(ItemStack stack, ServerLevel world)
    {
        if(stack.getItem() != Items.PLAYER_HEAD) return false;

        // Heads without the expiration mark never decay, and neither does any head when no level
        // is given. Otherwise decay starts once game time reaches the stored tick.
        if(stack.get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK) != null)
        {
            if (world == null) return false;
            long decayAt = stack.get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK);
            if (world.getGameTime() >= decayAt) return true;
        }
        return false;
    }

    // Game rule value is in minutes
    public static long getDecayTimeInTicks(ServerLevel world)
    {
        // The value is widened to long before multiplying by 60 seconds and 20 ticks, so 5 minutes
        // gives 6000 ticks.
        return (long) ((int) world.getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME)) * 60 * 20;
    }
}
