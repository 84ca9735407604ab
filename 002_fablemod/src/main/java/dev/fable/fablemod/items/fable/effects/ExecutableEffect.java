/*
 * Callback that receives a class_1657 attacker and a target; FableEffects supplies lambdas for it.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public interface ExecutableEffect {
    void tick(class_1657 attacker, class_1309 livingEntity);
}
