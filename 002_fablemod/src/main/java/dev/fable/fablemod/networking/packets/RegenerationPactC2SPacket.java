/*
 * On the server thread, sets Pact to 1 on the stack from method_6047 when its item is a FableSword
 * of the NIGHTMARE material. The swiftness and strength handlers write 2 and 3 to the same key, so
 * the last switch received wins.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.items.fable.FableSword;
import dev.fable.fablemod.items.fable.materials.FableMaterials;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class RegenerationPactC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        // Runs on the server thread, not the network thread the packet arrives on.
        server.execute(() -> {
            class_1799 stack = player.method_6047();
            // Any other item, or a FableSword of another material, is ignored without any reply.
            if (stack.method_7909() instanceof FableSword fableSword && fableSword.method_8022() == FableMaterials.NIGHTMARE) {
                class_2487 nbt = stack.method_7948();
                // Overwrites any earlier Pact value, and method_7953 then stores the compound back
                // on the stack.
                nbt.method_10569("Pact", 1);
                stack.method_7953(nbt);
            }
        });
    }
}
