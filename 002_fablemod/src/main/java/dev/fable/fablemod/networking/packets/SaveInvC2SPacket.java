/*
 * Runs the server command "si" as the sending player, using that player's command source, so the
 * command's own permission and argument rules decide the outcome.
 */
package dev.fable.fablemod.networking.packets;

import com.mojang.brigadier.ParseResults;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class SaveInvC2SPacket {

    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        // Only proceeds when field_9236 of the player's world is false; parsing first yields
        // ParseResults, which method_9249 executes along with the original string.
        if (!player.method_37908().field_9236) {
            String commandString = "si";
            ParseResults<class_2168> results = (player.method_5682().method_3734().method_9235().parse(commandString, player.method_5671()));
            player.method_5682().method_3734().method_9249(results, commandString);
        }
    }
}
