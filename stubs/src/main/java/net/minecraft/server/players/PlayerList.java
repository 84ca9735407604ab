// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on a server; a joining player gets a connection and Fabric's JOIN event fires. Not the real implementation.
package net.minecraft.server.players;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The player joins: it is placed as by {@link #placePlayerPastJoin}, then JOIN fires. */
    public void placeNewPlayer(ServerPlayer player) {
        ServerGamePacketListenerImpl connection = placePlayerPastJoin(player);
        // The mod's JOIN listener sends nothing through the sender, so it has nothing to do.
        PacketSender sender = new PacketSender() {
        };
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, sender, this.server);
    }

    /** Stand-in only: a player already past the join gets its connection and enters its level and the list; JOIN does not fire. */
    public ServerGamePacketListenerImpl placePlayerPastJoin(ServerPlayer player) {
        // The game sends the join packets (login, abilities, inventory) to the new connection;
        // this stub sends none, so getSentPackets starts empty.
        ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(player);
        player.connection = connection;
        this.players.add(player);
        player.level().addFreshEntity(player);
        return connection;
    }

    public List<ServerPlayer> getPlayers() {
        return Collections.unmodifiableList(this.players);
    }

    /** The player leaves the list and its level. */
    public void remove(ServerPlayer player) {
        if (this.players.remove(player)) {
            player.level().removePlayerImmediately(player);
        }
    }
}
