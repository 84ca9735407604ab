/*
 * A network payload holding one int, the pact id, registered as "moonlight_pact". CODEC writes the
 * int with method_53002 and reads it back with readInt, one int each way.
 */
package dev.fable.fablemod.networking.packets.Payloads;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record MoonlightPactPayload(int pactID) implements class_8710 {
        public static final class_8710.class_9154<MoonlightPactPayload> ID = class_8710.method_56483("moonlight_pact");
        public static final class_9139<class_2540, MoonlightPactPayload> CODEC = class_9139.method_56438(
                (payload, buf) -> buf.method_53002(payload.pactID()),
                (buf) -> new MoonlightPactPayload(buf.readInt())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
