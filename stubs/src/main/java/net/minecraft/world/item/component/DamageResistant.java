// Stand-in for Minecraft's net.minecraft.world.item.component.DamageResistant: the damage types (a tag) an item entity is immune to. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public record DamageResistant(TagKey<DamageType> types) {
    /** What Item.Properties.fireResistant() gives: immune to fire and lava. */
    public static final DamageResistant FIRE = new DamageResistant(DamageTypeTags.IS_FIRE);
}
