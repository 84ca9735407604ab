/*
 * Names the six client-to-server channel ids in the fablemod namespace and binds each to its
 * handler's receive method. registerC2SPackets must run before clients send on these channels, or
 * their packets have no receiver. registerS2CPackets registers nothing. None of the handlers reads
 * the buffer, so the channel id alone is the whole message.
 */
package dev.fable.fablemod.networking;

import dev.fable.fablemod.networking.packets.RegenerationPactC2SPacket;
import dev.fable.fablemod.networking.packets.SaveInvC2SPacket;
import dev.fable.fablemod.networking.packets.ScrollOfAscensionC2SPacket;
import dev.fable.fablemod.networking.packets.StrengthPactC2SPacket;
import dev.fable.fablemod.networking.packets.SwiftnessPactC2SPacket;
import dev.fable.fablemod.networking.packets.TitanBowC2SPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

public class ModMessages {
    /**
     * Each id must match the one the sending side uses, so changing a path here changes the
     * channel both ends must agree on.
     */
    public static final class_2960 TITAN_BOW_SWITCH = new class_2960("fablemod", "titan_bow_switch");
    public static final class_2960 SAVE_INVENTORY_OPENED = new class_2960("fablemod", "save_inventory_opened");
    public static final class_2960 REGENERATION_PACT_SWITCH = new class_2960("fablemod", "regeneration_pact_switch");
    public static final class_2960 SWIFTNESS_PACT_SWITCH = new class_2960("fablemod", "swiftness_pact_switch");
    public static final class_2960 STRENGTH_PACT_SWITCH = new class_2960("fablemod", "strength_pact_switch");
    public static final class_2960 SCROLL_OF_ASCENSION = new class_2960("fablemod", "scroll_of_ascension");


    /**
     * Registered globally, so each receiver applies to every player connection, not to one.
     */
    public static void registerC2SPackets() {
        ServerPlayNetworking.registerGlobalReceiver(TITAN_BOW_SWITCH, TitanBowC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SAVE_INVENTORY_OPENED, SaveInvC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(REGENERATION_PACT_SWITCH, RegenerationPactC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SWIFTNESS_PACT_SWITCH, SwiftnessPactC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(STRENGTH_PACT_SWITCH, StrengthPactC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SCROLL_OF_ASCENSION, ScrollOfAscensionC2SPacket::receive);

    }

    /**
     * Empty, so no server-to-client channel has a handler.
     */
    public static void registerS2CPackets() {}
}
