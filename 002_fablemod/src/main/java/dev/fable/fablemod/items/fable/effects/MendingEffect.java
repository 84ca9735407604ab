package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4081;

/**
 * On each call, lowers method_7919 by one on every stack from method_5661 that is damaged.
 */
public class MendingEffect extends class_1291 {
    protected MendingEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        for (class_1799 stack : entity.method_5661()) {
            // Example: a stack at 5 is set to 4. Empty slots and undamaged stacks are left alone.
            if (stack.method_7919() > 0) {
                stack.method_7974(stack.method_7919() - 1);
            }
        }
        super.method_5572(entity, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
