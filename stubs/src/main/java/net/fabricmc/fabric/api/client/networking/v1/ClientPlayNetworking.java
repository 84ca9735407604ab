// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: writes a payload with its registered codec, reads it back and hands it to the server receiver as the connected player. Not the real implementation.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class ClientPlayNetworking {
    /** The player this client plays as on the server; the start or a test sets it. */
    @Nullable
    private static ServerPlayer serverPlayer;

    /**
     * Fabric has no connect; here it stands in for joining a server, and null leaves it.
     */
    public static void connect(@Nullable ServerPlayer player) {
        serverPlayer = player;
    }

    public static void send(CustomPacketPayload payload) {
        if (serverPlayer == null) {
            throw new IllegalStateException("Cannot send a payload while not connected to a server");
        }
        // Fabric sends over the connection; here the payload is handed straight to the server
        // side.
        ServerPlayNetworking.deliver(transmit(payload.type(), payload), serverPlayer);
    }

    /**
     * The payload as the server reads it: written to a buffer with the codec of its type, then
     * read back.
     */
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> T transmit(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + type + " is not registered for serverbound play");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, (T) payload);
        T received = codec.decode(buffer);
        if (buffer.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + type + " left " + buffer.readableBytes() + " unread bytes");
        }
        return received;
    }
}
