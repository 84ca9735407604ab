// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the attributes the mod and the stand-in use, with default values and ranges. Not the real implementation.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20.0, 1.0, 1024.0);
    public static final Holder<Attribute> MAX_ABSORPTION = create("max_absorption", 0.0, 0.0, 2048.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7, 0.0, 1024.0);
    public static final Holder<Attribute> JUMP_STRENGTH = create("jump_strength", 0.42, 0.0, 32.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage", 2.0, 0.0, 2048.0);
    public static final Holder<Attribute> ATTACK_SPEED = create("attack_speed", 4.0, 0.0, 1024.0);

    private static Holder<Attribute> create(String name, double defaultValue, double min, double max) {
        // These are direct holders here; Minecraft registers these attributes and hands out
        // registry references.
        return Holder.direct(new Attribute("attribute.name." + name, defaultValue, min, max));
    }
}
