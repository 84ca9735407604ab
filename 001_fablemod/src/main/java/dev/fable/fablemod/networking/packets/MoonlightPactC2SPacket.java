/*
 * Handles MoonlightPactPayload on the server. If the sender's main-hand stack is a tagged
 * FableSwordItem with no pact yet, the payload's pactID is written as "Pact" into that stack's NBT
 * component. A stack that already has a pact is left unchanged, so the first choice stays.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.items.FableSwordItem;
import dev.fable.fablemod.networking.packets.Payloads.MoonlightPactPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class MoonlightPactC2SPacket {

    public static void receive(final MoonlightPactPayload payload, final ServerPlayNetworking.Context context) {
        final class_3222 serverPlayer = context.player();

        class_1799 stack = serverPlayer.method_6047();
        if(stack.method_7909() instanceof FableSwordItem sword){
            if(sword.method_7854().method_31573(FableTags.NIGHTMARE_MATERIAL) && !FableSwordItem.isPactActive(stack)){
                // Starts from an empty compound when the component is absent, and the final
                // method_57379 stores a newly wrapped component on the stack.
                class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.method_57456(new class_2487()));
                class_2487 nbtCompound = nbtComponent.method_57461();
                nbtCompound.method_10569("Pact", payload.pactID());
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbtCompound));
            }
        }
    }

}
