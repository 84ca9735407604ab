/*
 * Subclasses class_1291 through a protected, forwarding constructor; the method_52520 override
 * only calls the parent's, so behaviour matches class_1291.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class NightmareEffect extends class_1291 {
    protected NightmareEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        super.method_52520(entity, amplifier);
    }

}
