/*
 * Holds the mod's custom item data component type and registers it. The single static field is
 * null until the one registration call fills it. After that, code that stamps a head with its
 * expiry tick or reads that tick shares the same registered type.
 */
package dev.fable.fablemod.entries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;

public class FableDataComponentTypes {
    /**
     * The absolute game time, in ticks, at which a marked player head turns into a zombie head.
     * It is saved with the stack and sent to clients. Stays null until
     * registerFableComponentTypes runs.
     */
    public static DataComponentType<Long> DECAYING_HEAD_EXPIRATION_MARK;

    /**
     * Run once during mod init, before any head is marked or checked. Registering the same id a
     * second time is rejected by the registry.
     */
    public static void registerFableComponentTypes() {
        // persistent(Codec.LONG) stores the value with saved stacks, and
        // networkSynchronized(VAR_LONG) sends it to clients as a variable-length long.
        // Registry.register returns the registered type, and the field keeps that instance.
        DECAYING_HEAD_EXPIRATION_MARK = Registry.register(
                BuiltInRegistries.DATA_COMPONENT_TYPE,
                Identifier.fromNamespaceAndPath("fablemod", "decaying_head_expiration_mark"),
                DataComponentType.<Long>builder().persistent(Codec.LONG).networkSynchronized(ByteBufCodecs.VAR_LONG).build()
        );
    }
}
