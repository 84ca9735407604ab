/*
 * Enum of ready-made StarEffect objects. Eight constants pair one class_1294 field with another in
 * mirrored twos, such as field_38092 with field_5925 and the reverse. The last constant carries a
 * ThrowableEffect lambda instead. Building a constant does not add it to StarEffect's list; that
 * takes StarEffect.register.
 */
package dev.fable.fablemod.items.fable.effects.star;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

public enum StarEffects {
    DARKNESS_STAR_EFFECT(new StarEffect(class_1294.field_38092, class_1294.field_5925)),
    NIGHT_VISION_STAR_EFFECT(new StarEffect(class_1294.field_5925, class_1294.field_38092)),
    POSION_STAR_EFFECT(new StarEffect(class_1294.field_5899, class_1294.field_5924)),
    REGENERATION_STAR_EFFECT(new StarEffect(class_1294.field_5924, class_1294.field_5899)),
    STRENGHT_STAR_EFFECT(new StarEffect(class_1294.field_5910, class_1294.field_5911)),
    WEAKNESS_STAR_EFFECT(new StarEffect(class_1294.field_5911, class_1294.field_5910)),
    SPEED_STAR_EFFECT(new StarEffect(class_1294.field_5904, class_1294.field_5909)),
    SLOWNESS_STAR_EFFECT(new StarEffect(class_1294.field_5909, class_1294.field_5904)),
    FIRE_RESSISTANCE_STAR_EFFECT(new StarEffect(class_1294.field_5918, livingEntity -> {
        class_1293 effect = livingEntity.method_6112(class_1294.field_5918);
        assert effect != null;
        // The duration must be read before method_6016 removes the effect. The assert only fires
        // with -ea; otherwise a missing effect throws NullPointerException here, so tick needs the
        // entity to hold field_5918.
        int remainingDuration = effect.method_5584();

        livingEntity.method_6016(class_1294.field_5918);
        // Fire ticks are capped at 200
        if(remainingDuration > 200) {
            livingEntity.method_20803(200);
        } else {
            livingEntity.method_20803(remainingDuration);
        }
    }));

    private StarEffect starEffect;

    StarEffects(StarEffect starEffect) {
        this.starEffect = starEffect;
    }


    public StarEffect getStarEffect() {
        return starEffect;
    }
}
