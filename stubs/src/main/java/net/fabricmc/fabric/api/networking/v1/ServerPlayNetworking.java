// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking: keeps one receiver per registered payload type and hands arriving payloads to it. Not the real implementation.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * Returns false when a receiver for the type is already registered. The type must have been
     * registered with PayloadTypeRegistry.serverboundPlay() first.
     */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.serverboundPlay().codec(type) == null) {
            throw new IllegalArgumentException("Cannot register a receiver for " + type + ": no serverbound play payload type is registered for it");
        }
        if (RECEIVERS.containsKey(type)) {
            return false;
        }
        RECEIVERS.put(type, handler);
        return true;
    }

    /**
     * Hands a payload that arrived from the given player's client to the receiver of its type.
     * Returns false when no receiver is registered for it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean deliver(T payload, ServerPlayer player) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
        if (handler == null) {
            return false;
        }
        // The receiver runs at once on the calling thread; Fabric runs play receivers on the
        // server thread.
        handler.receive(payload, () -> player);
        return true;
    }

    /**
     * Fabric's Context also gives server() and responseSender(); this stub gives only the player.
     */
    @FunctionalInterface
    public interface Context {
        ServerPlayer player();
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
}
