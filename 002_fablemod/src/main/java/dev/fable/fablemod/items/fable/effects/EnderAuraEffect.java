/*
 * Effect type whose method_5572 checks method_5721() on the entity. When that is true, it calls
 * method_5643 with 1f and a source built from class_8111.field_42350. It then always defers to the
 * superclass.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_8111;

public class EnderAuraEffect extends class_1291 {
    protected EnderAuraEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if(entity.method_5721()) {
            entity.method_5643(entity.method_48923().method_48795(class_8111.field_42350), 1f);
        }
        super.method_5572(entity, amplifier);
    }

    /**
     * Returns true for any duration and amplifier; neither argument is read.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
