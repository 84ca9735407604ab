// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a status effect's category, colour, attribute modifiers and start/tick hooks. Not the real implementation.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final List<AttributeTemplate> attributeModifiers = new ArrayList<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    /** The amount is per level: amplifier 1 (level II) applies it twice. */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.add(new AttributeTemplate(attribute, id, amount, operation));
        return this;
    }

    public void addAttributeModifiers(AttributeMap attributes, int amplifier) {
        for (AttributeTemplate template : attributeModifiers) {
            AttributeInstance instance = attributes.getInstance(template.attribute());
            if (instance != null) {
                instance.removeModifier(template.id());
                instance.addPermanentModifier(new AttributeModifier(template.id(), template.amount() * (amplifier + 1), template.operation()));
            }
        }
    }

    public void removeAttributeModifiers(AttributeMap attributes) {
        for (AttributeTemplate template : attributeModifiers) {
            AttributeInstance instance = attributes.getInstance(template.attribute());
            if (instance != null) {
                instance.removeModifier(template.id());
            }
        }
    }

    /** Called once when the effect is newly added to an entity. */
    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    /** Whether applyEffectTick runs on this tick; remainingDuration counts down. */
    public boolean shouldApplyEffectTickThisTick(int remainingDuration, int amplifier) {
        return false;
    }

    /** Returns false to remove the effect from the entity. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    private record AttributeTemplate(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
    }
}
