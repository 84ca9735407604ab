package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4081;

public class MendingEffect extends class_1291 {
    protected MendingEffect(class_4081 category, int color) {
        super(category, color);
    }

    /**
     * Called every tick because method_5552 always returns true. The amount does not depend on
     * amplifier.
     */
    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        for(class_1799 stack : entity.method_5661()){
            if(stack.method_7909() != class_1802.field_8833){
                // One point per stack per tick, so a stack at damage 40 is fully mended after 40
                // ticks.
                stack.method_7974(stack.method_7919() - 1);// repair each worn piece by one point
            }
        }
        super.method_5572(entity, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
