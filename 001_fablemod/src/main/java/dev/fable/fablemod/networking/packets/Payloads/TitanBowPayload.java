/*
 * Network payload carrying one entity ID under the "titan_bow_switch" type.
 */
package dev.fable.fablemod.networking.packets.Payloads;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record TitanBowPayload(int entityId) implements CustomPacketPayload {
    public static final Type<TitanBowPayload> ID = CustomPacketPayload.createType("titan_bow_switch");
    /**
     * ofMember takes the writer as (payload, buffer) and the reader as buffer-to-payload; writeInt
     * sends a fixed four-byte int, so the reader must use readInt to stay in step.
     */
    public static final StreamCodec<FriendlyByteBuf, TitanBowPayload> CODEC =
            StreamCodec.ofMember(
                    (payload, buf) -> buf.writeInt(payload.entityId), // writer
                    buf -> new TitanBowPayload(buf.readInt())         // reader
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
