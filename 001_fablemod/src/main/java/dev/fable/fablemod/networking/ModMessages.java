/*
 * Registers the server-side handlers for the three client-to-server payloads, routing each payload
 * type's ID to the receive method of its packet class. registerC2SPackets has to run during
 * server-side setup, before any of these payloads arrive. Registration for server-to-client
 * packets does nothing.
 */
package dev.fable.fablemod.networking;

import dev.fable.fablemod.networking.packets.Payloads.SaveInventoryPayload;
import dev.fable.fablemod.networking.packets.Payloads.ScrollOfAscensionPayload;
import dev.fable.fablemod.networking.packets.Payloads.TitanBowPayload;
import dev.fable.fablemod.networking.packets.SaveInvC2SPacket;
import dev.fable.fablemod.networking.packets.ScrollOfAscensionC2SPacket;
import dev.fable.fablemod.networking.packets.TitanBowC2SPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModMessages {


    public static void registerS2CPackets() {
    }

    public static void registerC2SPackets() {
        ServerPlayNetworking.registerGlobalReceiver(TitanBowPayload.ID, TitanBowC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SaveInventoryPayload.ID, SaveInvC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(ScrollOfAscensionPayload.ID, ScrollOfAscensionC2SPacket::receive);
    }
}
