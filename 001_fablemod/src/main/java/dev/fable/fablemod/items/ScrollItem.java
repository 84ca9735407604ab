/*
 * Scroll that has to be held in use for 10 seconds. use starts the using state, and onUseTick
 * works out the elapsed seconds from the 72000-tick use duration. At 10 seconds it checks
 * isUnderground: below y 50 in the overworld the client sends a ScrollOfAscensionPayload and a
 * 400-tick cooldown is applied, otherwise the player gets a message. In both cases using stops.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.networking.packets.Payloads.ScrollOfAscensionPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ScrollItem extends Item {

    public ScrollItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // Starting the use is what makes onUseTick run on the following ticks.
        user.startUsingItem(hand);

        return InteractionResult.CONSUME;
    }

    @Override
    public void onUseTick(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        // Elapsed ticks are the full duration minus the ticks left, divided by 20 ticks per
        // second; 72000 - 71800 = 200 ticks gives 10 seconds.
        float usageSeconds = (float) (stack.getUseDuration(user) - user.getUseItemRemainingTicks()) / 20F;

        // Once 10 seconds have passed, the payload, cooldown or message fires once and the use
        // stops.
        if(usageSeconds >= 10 && user instanceof Player player) {
            if(this.isUnderground(player)) {
                // The payload is sent only by the client side of the client environment.
                if(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT && player.level().isClientSide()) {
                    ClientPlayNetworking.send(new ScrollOfAscensionPayload(!player.level().isClientSide()));
                }
                // 400 ticks is 20 seconds at 20 ticks per second; this runs on both sides, not
                // only where the payload is sent.
                player.getCooldowns().addCooldown(this.getDefaultInstance(), 400);
            } else {
                player.sendSystemMessage(Component.nullToEmpty("§cItem cannot be used here."));
            }
            // Stopping use here keeps the 10-second branch from firing again on later ticks.
            player.stopUsingItem();
        }

        super.onUseTick(world, user, stack, remainingUseTicks);
    }

    public boolean isUnderground(Player player) {
        // The tested block is the one above the player's feet, so y + 1 < 50 means the feet block
        // is at y 48 or lower.
        BlockPos playerPos = player.blockPosition().above();
        return playerPos.getY() < 50 && player.level().dimension().identifier().toString().equalsIgnoreCase("minecraft:overworld");
    }

    /**
     * 72000 ticks is one hour, so the 10-second check always stops use long before the duration
     * runs out.
     */
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 72000;
    }
}
