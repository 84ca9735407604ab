package dev.fable.fablemod.events;

import dev.fable.fablemod.entries.gamerules.FableGameRules;

import net.minecraft.server.MinecraftServer;

public class ServerStartedHandler {
    /**
     * Only on a dedicated server, and only when the rule is exactly 90. Any other admin-set value
     * is kept. 72 h * 60 * 60 * 20 ticks/s = 5,184,000 ticks.
     */
    public static void onServerStarted(MinecraftServer server) {
        if(server.isDedicatedServer()) {
            if(server.overworld().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME) == 90) {
                server.overworld().getGameRules().set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 72 * 60 * 60 * 20, server);
            }
        }
    }
}
