/*
 * Declares five status-effect entries, four extended status-effect entries and four callback
 * entries. They are created when this class initializes. Because each FableEffect constructor adds
 * itself to FableEffect's list, that list lacks these entries until something first touches
 * FableEffects. Base entries use percentage 4 and extended ones use 2. Each extended entry
 * otherwise matches its base entry, including the class_1293 arguments 100 and 0.
 */
package dev.fable.fablemod.items.fable.effects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;

public class FableEffects {

    /**
     * WITHER and POISON pass false for reduceable, while WEAKNESS, BLINDNESS and DARKNESS pass
     * true. The extended variants follow the same split.
     */
    public static final FableEffect WITHER = new FableEffect(new class_1293(class_1294.field_5920, 100, 0), 4, false, class_2561.method_43471("item.tooltips.wither"));
    public static final FableEffect POISON = new FableEffect(new class_1293(class_1294.field_5899, 100, 0), 4, false, class_2561.method_43471("item.tooltips.poison"));
    public static final FableEffect WEAKNESS = new FableEffect(new class_1293(class_1294.field_5911, 100, 0), 4, true, class_2561.method_43471("item.tooltips.weakness"));
    public static final FableEffect BLINDNESS = new FableEffect(new class_1293(class_1294.field_5919, 100, 0), 4, true, class_2561.method_43471("item.tooltips.blindness"));
    public static final FableEffect DARKNESS = new FableEffect(new class_1293(class_1294.field_38092, 100, 0), 4, true, class_2561.method_43471("item.tooltips.darkness"));

    public static final FableEffect EXTENDED_WITHER = new FableEffect(new class_1293(class_1294.field_5920, 100, 0), 2, false, class_2561.method_43471("item.tooltips.extended_wither"));
    public static final FableEffect EXTENDED_POISON = new FableEffect(new class_1293(class_1294.field_5899, 100, 0), 2, false, class_2561.method_43471("item.tooltips.extended_poison"));
    public static final FableEffect EXTENDED_WEAKNESS = new FableEffect(new class_1293(class_1294.field_5911, 100, 0), 2, true, class_2561.method_43471("item.tooltips.extended_weakness"));
    public static final FableEffect EXTENDED_DARKNESS = new FableEffect(new class_1293(class_1294.field_38092, 100, 0), 2, true, class_2561.method_43471("item.tooltips.extended_darkness"));

    /**
     * Calls method_20803(100) only when method_5809() is false. While method_5809() stays true,
     * repeated calls leave the entity's current value alone instead of resetting it.
     */
    public static final FableEffect FIRE = new FableEffect(4, class_2561.method_43471("item.tooltips.fire"), (attacker, livingEntity) -> {
        if(!livingEntity.method_5809()) {
            livingEntity.method_20803(100);
        }
    });

    public static final FableEffect EXTENDED_FIRE = new FableEffect(2, class_2561.method_43471("item.tooltips.extended_fire"), (attacker, livingEntity) -> {
        if(!livingEntity.method_5809()) {
            livingEntity.method_20803(100);
        }
    });

    /**
     * Calls method_32317(300) only when method_32312() is 10 or less. A value of 10 jumps to 300,
     * and a value of 11 is left unchanged.
     */
    public static final FableEffect ICE = new FableEffect(4, class_2561.method_43471("item.tooltips.ice"), (attacker, livingEntity) -> {
        if(livingEntity.method_32312() <= 10) {
            livingEntity.method_32317(300);
        }
    });

    public static final FableEffect EXTENDED_ICE = new FableEffect(2, class_2561.method_43471("item.tooltips.extended_ice"), (attacker, livingEntity) -> {
        if(livingEntity.method_32312() <= 10) {
            livingEntity.method_32317(300);
        }
    });
}
