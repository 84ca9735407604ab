// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (an entity); failures go to a player as a system message. Not the real implementation.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    @Nullable
    private final Entity entity;

    public CommandSourceStack(@Nullable Entity entity) {
        this.entity = entity;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    public void sendFailure(Component message) {
        // Minecraft colours failures red and sends a non-player source's failures to that source's
        // output; this stub does neither.
        if (entity instanceof ServerPlayer player) {
            player.sendSystemMessage(message);
        } else {
            System.err.println(message.getString());
        }
    }
}
