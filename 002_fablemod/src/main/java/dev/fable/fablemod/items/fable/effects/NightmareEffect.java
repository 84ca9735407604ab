/*
 * Effect type whose method_5555 override only delegates to the superclass. It therefore behaves
 * like class_1291 with the category and color given at construction.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class NightmareEffect extends class_1291 {
    protected NightmareEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        super.method_5555(entity, attributes, amplifier);
    }
}
