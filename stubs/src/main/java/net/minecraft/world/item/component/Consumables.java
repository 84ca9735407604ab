// Stand-in for Minecraft's net.minecraft.world.item.component.Consumables: preset consumable builders. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.sounds.SoundEvents;

public class Consumables {
    /** Eaten in 1.6 seconds with the eating sound. */
    public static Consumable.Builder defaultFood() {
        return Consumable.builder().consumeSeconds(1.6F).sound(SoundEvents.GENERIC_EAT);
    }
}
