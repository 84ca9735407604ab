// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a Level run by a MinecraftServer, which reads the server's game rules. Not the real implementation.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return this.server.registryAccess();
    }

    public GameRules getGameRules() {
        return this.server.getGameRules();
    }

    /** Takes a leaving player out of the level. */
    public void removePlayerImmediately(ServerPlayer player) {
        this.removeEntity(player);
    }
}
