// Stand-in for Minecraft's net.minecraft.world.entity.animal.nautilus.Nautilus: a rideable sea animal with movement speed and jump strength. Not the real implementation.
package net.minecraft.world.entity.animal.nautilus;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Nautilus extends LivingEntity {
    public Nautilus(EntityType<? extends Nautilus> type, Level level) {
        super(type, level);
        getAttributes().add(Attributes.JUMP_STRENGTH);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.0);
    }
}
