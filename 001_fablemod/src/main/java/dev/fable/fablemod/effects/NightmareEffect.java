/*
 * This mob effect, when it starts on a horse or a nautilus, adds a permanent modifier with the
 * nightmare_horse identifier to movement speed and to jump strength. When the game strips the
 * effect's attribute modifiers, it removes both again by that identifier. Other entity types get
 * no modifiers, but the removal step runs for any entity.
 */
package dev.fable.fablemod.effects;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.nautilus.Nautilus;

public class NightmareEffect extends MobEffect {

    public NightmareEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Both modifiers share this id, and removal finds them by it.
     */
    private static final Identifier NIGHTMARE_HORSE = Identifier.parse("nightmare_horse");

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        if (entity instanceof Horse || entity instanceof Nautilus) {
            // --- MOVEMENT SPEED ---
            AttributeInstance speedAttribute = entity.getAttribute(Attributes.MOVEMENT_SPEED);
            // The modifier is skipped when one with this id is already present, so restarting the
            // effect never stacks a second bonus.
            if (speedAttribute != null && speedAttribute.getModifier(NIGHTMARE_HORSE) == null) {
                // The bonus is fixed and the amplifier is not used, so every level gives the same
                // boost.
                double bonus = 0.8;
                // ADD_MULTIPLIED_TOTAL scales the final value by 1 + bonus, so a speed of 0.2
                // becomes 0.36.
                AttributeModifier modifier = new AttributeModifier(NIGHTMARE_HORSE, bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                speedAttribute.addPermanentModifier(modifier);
            }

            // --- JUMP STRENGTH ---
            AttributeInstance jumpAttribute = entity.getAttribute(Attributes.JUMP_STRENGTH);
            if (jumpAttribute != null && jumpAttribute.getModifier(NIGHTMARE_HORSE) == null) {
                // Jump strength is scaled the same way, by 1.5.
                double bonus = 0.5;
                AttributeModifier modifier = new AttributeModifier(NIGHTMARE_HORSE, bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                jumpAttribute.addPermanentModifier(modifier);
            }
        }

        super.onEffectStarted(entity, amplifier);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeContainer) {
        // --- MOVEMENT SPEED ---
        AttributeInstance speedAttribute = attributeContainer.getInstance(Attributes.MOVEMENT_SPEED);
        if (speedAttribute != null) {
            // The modifier is removed by id alone, and attributes that are missing from the map
            // are skipped.
            speedAttribute.removeModifier(NIGHTMARE_HORSE);
        }

        // --- JUMP STRENGTH ---
        AttributeInstance jumpAttribute = attributeContainer.getInstance(Attributes.JUMP_STRENGTH);
        if (jumpAttribute != null) {
            jumpAttribute.removeModifier(NIGHTMARE_HORSE);
        }

        super.removeAttributeModifiers(attributeContainer);
    }
}
