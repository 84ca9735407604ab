/*
 * Defines one static key, FABLE, made by class_5321.method_29179 from class_7924.field_44688 and
 * the identifier fablemod:group.
 */
package dev.fable.fablemod.items.fable;

import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class FableGroup {
    public static final class_5321<class_1761> FABLE = class_5321.method_29179(class_7924.field_44688, new class_2960("fablemod", "group"));
}
