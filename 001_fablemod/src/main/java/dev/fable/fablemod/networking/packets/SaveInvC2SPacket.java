/*
 * Handles the save-inventory payload by running the "si" command as the sending player. No field
 * of the payload is read. The work is queued onto the server thread with execute, and the command
 * is parsed against the player's own command source, so it runs with that player as its source.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.networking.packets.Payloads.SaveInventoryPayload;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public class SaveInvC2SPacket {

    public static void receive(SaveInventoryPayload payload, ServerPlayNetworking.Context context){
        Objects.requireNonNull(context.player().level().getServer()).execute(() -> {
            // NOTE: We are now on the main server thread within the receive method!
            ServerPlayer entity = context.player();

            if (!entity.level().isClientSide()) {
                String command = "si";

                var result = entity.level().getServer().getCommands().getDispatcher()
                        .parse(command, entity.createCommandSourceStack());

                entity.level().getServer().getCommands().performCommand(result, command);


            }
        });
    }
}
