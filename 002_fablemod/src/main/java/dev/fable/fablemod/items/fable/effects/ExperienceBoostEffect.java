package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Adds no behaviour beyond the base class.
 */
public class ExperienceBoostEffect extends class_1291 {
    protected ExperienceBoostEffect(class_4081 category, int color) {
        super(category, color);
    }
}
