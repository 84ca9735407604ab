/*
 * Network payload carrying a single boolean flag under the "save_inv" type. The codec writes and
 * reads only that boolean, so sender and receiver decode it the same way as long as both register
 * this ID.
 */
package dev.fable.fablemod.networking.packets.Payloads;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SaveInventoryPayload(boolean isOnServer) implements CustomPacketPayload {
    public static final Type<SaveInventoryPayload> ID = CustomPacketPayload.createType("save_inv");
    public static final StreamCodec<FriendlyByteBuf, SaveInventoryPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, SaveInventoryPayload::isOnServer,
                    SaveInventoryPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
