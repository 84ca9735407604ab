package dev.fable.fablemod.events;

import dev.fable.fablemod.entries.gamerules.FableGameRules;

import net.minecraft.server.MinecraftServer;

public class ServerStartingHandler {
    public static void onServerStarting(MinecraftServer server) {
        if (server.method_3816()) {
            // Check if player_head_decay_time rule is still set to 90
            int decayTime = server.method_30002().method_64395().method_76185(FableGameRules.PLAYER_HEAD_DECAY_TIME);
            // Only an exact 90 is replaced with 5184000; any other value is kept, so later starts
            // after the rewrite change nothing.
            if (decayTime == 90) {
                server.method_30002().method_64395().method_76186(
                    FableGameRules.PLAYER_HEAD_DECAY_TIME,
                    5184000,
                    server
                );
            }
        }
    }
}
