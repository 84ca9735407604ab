/*
 * Checks each joining player's UUID against the licensing blacklist on a background thread, so the
 * join callback returns at once. A blacklisted player is disconnected with the no-license message
 * and removed from the server's player list.
 */
package dev.fable.fablemod.events;

import dev.fable.fablemod.FableLicensing;
import dev.fable.fablemod.FableMod;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerServerJoinHandler {

    public static void onPlayerJoin(ServerGamePacketListenerImpl handler, PacketSender sender, MinecraftServer server) {
        // Runs on the common fork-join pool, so the check may finish after the player has already
        // entered the world.
        CompletableFuture.runAsync(() -> {
            ServerPlayer player = handler.getPlayer();
            if (FableLicensing.isBlacklisted(player.getUUID()) && !player.level().isClientSide()) {
                player.connection.disconnect(FableMod.noLicenseText);
                // Removes the player from the list after disconnecting the connection.
                Objects.requireNonNull(player.level().getServer()).getPlayerList().remove(player);
            }
        });
    }
}
