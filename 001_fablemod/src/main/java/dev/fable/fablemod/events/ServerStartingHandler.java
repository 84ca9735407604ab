package dev.fable.fablemod.events;

import dev.fable.fablemod.entries.gamerules.FableGameRules;

import net.minecraft.server.MinecraftServer;

public class ServerStartingHandler {
    public static void onServerStarting(MinecraftServer server) {
        if (server.isDedicatedServer()) {
            // Check if player_head_decay_time rule is still set to 90
            int decayTime = server.overworld().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME);
            // Only an exact 90 is replaced with 72 h in minutes (4,320), the rule's unit; any other
            // value is kept, so later starts after the rewrite change nothing.
            if (decayTime == 90) {
                server.overworld().getGameRules().set(
                    FableGameRules.PLAYER_HEAD_DECAY_TIME,
                    72 * 60,
                    server
                );
            }
        }
    }
}
