/*
 * Callback on a class_1309; StarEffect stores one as its executable.
 */
package dev.fable.fablemod.items.fable.effects.star;

import net.minecraft.class_1309;

public interface ThrowableEffect {
    void tick(class_1309 livingEntity);
}
