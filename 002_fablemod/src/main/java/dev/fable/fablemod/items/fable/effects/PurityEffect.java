package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Returns true each call, while the per-call body does nothing.
 */
public class PurityEffect extends class_1291 {
    public PurityEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
    }
}
