// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (an entity, on a server); failures go to a player as a system message. Not the real implementation.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    @Nullable
    private final Entity entity;
    private final MinecraftServer server;

    public CommandSourceStack(@Nullable Entity entity, MinecraftServer server) {
        this.entity = entity;
        this.server = server;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendFailure(Component message) {
        if (entity instanceof ServerPlayer player) {
            player.sendSystemMessage(message);
        } else {
            System.err.println(message.getString());
        }
    }
}
