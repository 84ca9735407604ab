/*
 * Effect type whose method_5572 acts only under three conditions. The block at
 * method_24515().method_10074() must be class_2246.field_10164, the block at method_24515() must
 * be field_10124, and field_1351 of the velocity must be negative. When all three hold, it zeroes
 * the middle velocity component, calls method_24830(true) and method_6125(0.1f), and resets
 * field_6017 to 0.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class LavawalkEffect extends class_1291 {
    protected LavawalkEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {

        class_1937 world = entity.method_37908();
        if(world.method_8320(entity.method_24515().method_10074()).method_26204() == class_2246.field_10164 && world.method_8320(entity.method_24515()).method_26204() == class_2246.field_10124 && entity.method_18798().field_1351 < 0.0) {
            // A class_1657 with method_5715() true returns here and gets no change on this call.
            // Other entity types have no such exit.
            if(entity instanceof class_1657 player) {
                if(player.method_5715()) {
                    return;
                }
            }
            // Example: with field_1352 at 0.3, field_1350 at 0.2 and a negative field_1351, the
            // new velocity is (0.3, 0, 0.2). A field_1351 of exactly 0 already failed the strict
            // check above.
            class_243 velocity = entity.method_18798();
            entity.method_18800(velocity.field_1352, 0D, velocity.field_1350);
            entity.method_24830(true);
            entity.method_6125(0.1f);
            entity.field_6017 = 0f;
        }
    }

    /**
     * Returns true for any duration and amplifier; neither argument is read.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
