// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier: a modifier (id, amount, operation) on an attribute. Not the real implementation.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, AttributeModifier.Operation operation) {

    public boolean is(Identifier otherId) {
        return id.equals(otherId);
    }

    public enum Operation {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL
    }
}
