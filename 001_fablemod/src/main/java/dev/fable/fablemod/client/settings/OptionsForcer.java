/*
 * Holds two client options at fixed values: the darkness effect scale at 0 and the screen
 * distortion scale at 1. After register runs, any change to either option is put back at the end
 * of the next client tick.
 */
package dev.fable.fablemod.client.settings;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public class OptionsForcer {

    private static final double FORCED_DARKNESS_SCALE = 0.0;
    private static final double FORCED_DISTORTION_SCALE = 1.0;

    /**
     * Each call adds another tick listener, so this should run once during client setup.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(OptionsForcer::forceOptions);
    }

    private static void forceOptions(Minecraft client) {

        Options options = client.options;

        // Because of this check, set runs only when the value has drifted from the forced one, not
        // on every tick.
        if (options.darknessEffectScale().get() != FORCED_DARKNESS_SCALE) {
            options.darknessEffectScale().set(FORCED_DARKNESS_SCALE);
        }
        if (options.screenEffectScale().get() != FORCED_DISTORTION_SCALE) {
            options.screenEffectScale().set(FORCED_DISTORTION_SCALE);
        }
    }
}
