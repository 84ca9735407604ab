// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: a player's connection; it keeps the packets sent and the reason it was disconnected. Not the real implementation.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();
    @Nullable
    private volatile Component disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return this.player;
    }

    /** Packets go nowhere: they are kept, in order, until the connection is closed. */
    public void send(Packet<?> packet) {
        if (this.disconnectReason == null) {
            this.sentPackets.add(packet);
        }
    }

    public List<Packet<?>> getSentPackets() {
        return Collections.unmodifiableList(this.sentPackets);
    }

    public void disconnect(Component reason) {
        if (this.disconnectReason == null) {
            // Unlike the game, disconnecting here only records the reason, and the player stays in
            // the player list and its level.
            this.disconnectReason = reason;
        }
    }

    public boolean isDisconnected() {
        return this.disconnectReason != null;
    }

    @Nullable
    public Component getDisconnectReason() {
        return this.disconnectReason;
    }

    /** Moves the player to the position and rotation. */
    public void teleport(double x, double y, double z, float yRot, float xRot) {
        // Unlike the game, no position packet is sent.
        this.player.setPos(x, y, z);
        this.player.setYRot(yRot);
        this.player.setXRot(xRot);
    }
}
