package dev.fable.fablemod.events;

import dev.fable.fablemod.entries.gamerules.FableGameRules;

import net.minecraft.server.MinecraftServer;

public class ServerStartedHandler {
    /**
     * Only on a dedicated server, and only when the rule is exactly 90. Any other admin-set value
     * is kept. The rule is in minutes (DecayingHead), so 72 h * 60 = 4,320 minutes.
     */
    public static void onServerStarted(MinecraftServer server) {
        if(server.isDedicatedServer()) {
            if(server.overworld().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME) == 90) {
                server.overworld().getGameRules().set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 72 * 60, server);
            }
        }
    }
}
