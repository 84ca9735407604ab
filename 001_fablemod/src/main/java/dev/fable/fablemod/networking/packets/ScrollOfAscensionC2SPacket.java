/*
 * Handles the ascension-scroll payload on the server thread. On an integrated server it searches
 * the player's column upward for a landing spot, teleports the player there, plays the teleport
 * sound and takes one item from the used hand. On a dedicated server it runs the
 * "requestascensionscroll" command as the player instead.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.networking.packets.Payloads.ScrollOfAscensionPayload;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

public class ScrollOfAscensionC2SPacket {

    public static void receive(ScrollOfAscensionPayload payload, ServerPlayNetworking.Context context){
        Objects.requireNonNull(context.player().level().getServer()).execute(() -> {
            // NOTE: We are now on the main server thread within the receive method!
            ServerPlayer entity = context.player();

            FabricLoader.getInstance();
            BlockPos playerPos = entity.blockPosition();
            Level world = entity.level();
            InteractionHand hand = entity.getUsedItemHand();


            if (!entity.level().getServer().isDedicatedServer()) {
                // Search upwards for a two-high air gap with solid ground below
                for (int i = 0; i < 384; i++) {
                    BlockPos pos = new BlockPos(playerPos.getX(), playerPos.getY() + i, playerPos.getZ());
                    BlockPos posPlusOne = new BlockPos(playerPos.getX(), playerPos.getY() + i + 1, playerPos.getZ());
                    BlockPos posMinusOne = new BlockPos(playerPos.getX(), playerPos.getY() + i - 1, playerPos.getZ());
                    // A spot qualifies when it and the block above are air, the block below is not
                    // air, it is at least 10 blocks above the start and its Y is at least 60. For
                    // example, starting from Y 64, the first candidate is Y 74, which needs a
                    // non-air block at 73.
                    if (world.getBlockState(pos).isAir() && (world.getBlockState(posPlusOne).isAir() && !world.getBlockState(posMinusOne).isAir() && i > 9 && (pos.getY() > 59))) {
                        entity.connection.teleport(pos.getX(), pos.getY(), pos.getZ(), entity.getYRot(), entity.getXRot());
                        world.playSound(entity, playerPos, SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS);
                        entity.playSound(SoundEvents.CHORUS_FRUIT_TELEPORT, 1.0F, 1.0F);
                        // The item is used up only on a successful teleport, and the break then
                        // ends the search.
                        entity.getItemInHand(hand).shrink(1);
                        break;
                    }
                    // This is reached only when no earlier height succeeded, because a success
                    // breaks out of the loop first.
                    if (i == 383) {
                        entity.sendSystemMessage(Component.nullToEmpty("§cNo suitable location found."));
                    }
                }
            } else {
                // On a dedicated server the command, parsed against the player's command source,
                // does the work.
                String command = "requestascensionscroll";

                var result = entity.level().getServer().getCommands().getDispatcher()
                        .parse(command, entity.createCommandSourceStack());

                entity.level().getServer().getCommands().performCommand(result, command);


            }
        });
    }
}
