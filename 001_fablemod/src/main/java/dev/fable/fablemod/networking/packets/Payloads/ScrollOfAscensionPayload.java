/*
 * Network payload carrying one boolean under the "scroll_of_ascension" type, with a codec that
 * serializes only that field.
 */
package dev.fable.fablemod.networking.packets.Payloads;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ScrollOfAscensionPayload(boolean isOnServer) implements CustomPacketPayload {
    public static final Type<ScrollOfAscensionPayload> ID = CustomPacketPayload.createType("scroll_of_ascension");
    /**
     * composite pairs the BOOL codec with the accessor for encoding, then hands the decoded value
     * to the record's constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, ScrollOfAscensionPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, ScrollOfAscensionPayload::isOnServer,
                    ScrollOfAscensionPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
