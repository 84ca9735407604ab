/*
 * Handles the scroll request on the server thread in one of two ways, chosen by FabricLoader's
 * environment type. In a client environment, which includes the integrated server, it scans upward
 * for two empty blocks above a non-empty one. It then teleports the player there, plays a sound
 * and takes one item from the hand. On a dedicated server it runs the command
 * "requestascensionscroll" as the player instead.
 */
package dev.fable.fablemod.networking.packets;

import com.mojang.brigadier.ParseResults;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class ScrollOfAscensionC2SPacket {
public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                           class_2540 buf, PacketSender responseSender) {
    // Runs on the server thread, not the network thread the packet arrives on.
    server.execute(() -> {
        class_2338 pos = player.method_24515();
        class_3218 world = (class_3218) player.method_37908();
        // Captured before the teleport, so the item is taken from the hand that was active at the
        // start.
        class_1268 hand = player.method_6058();
        FabricLoader loader = FabricLoader.getInstance();

        if (loader.getEnvironmentType() ==  EnvType.CLIENT) {
            // Checks 384 offsets upward from the current y, and since i counts up the lowest
            // qualifying spot wins.
            for (int i = 0; i < 384; i++) {
                class_2338 blockPos1 = new class_2338(pos.method_10263(), pos.method_10264() + i, pos.method_10260());
                class_2338 blockPos2 = new class_2338(pos.method_10263(), pos.method_10264() + i + 1, pos.method_10260());
                class_2338 blockPos3 = new class_2338(pos.method_10263(), pos.method_10264() + i - 1, pos.method_10260());

                // A spot needs blockPos1 and the block above it empty and the block below not
                // empty, with i above 9 and y above 59. E.g. standing at y 64, offsets 0 to 9 are
                // skipped, so the first candidate is y 74.
                if (world.method_8320(blockPos1).method_26215() && world.method_8320(blockPos2).method_26215() && !world.method_8320(blockPos3).method_26215() && i > 9 && blockPos1.method_10264() > 59) {
                    player.method_20620(blockPos1.method_10263(), blockPos1.method_10264(), blockPos1.method_10260());
                    // Played at the original position pos, while method_17356 also plays it to the
                    // player.
                    world.method_45447(player, pos, class_3417.field_14890, class_3419.field_15248);
                    player.method_17356(class_3417.field_14890, class_3419.field_15248, 1.0f, 1.0f);
                    // Takes one item from the stack, and the return stops the scan after the first
                    // teleport.
                    player.method_5998(hand).method_7934(1);
                    return;
                } else if (i == 383) {
                    player.method_43496(class_2561.method_30163("§cNo suitable location found."));
                }
            }
        } else if (loader.getEnvironmentType() ==  EnvType.SERVER) {
            String commandString = "requestascensionscroll";
            ParseResults<class_2168> results = (player.method_5682().method_3734().method_9235().parse(commandString, player.method_5671()));
            player.method_5682().method_3734().method_9249(results, commandString);
        }
    });
}
}
