// Stand-in for Minecraft's net.minecraft.world.entity.animal.equine.AbstractHorse: a rideable animal with jump strength. Not the real implementation.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends LivingEntity {
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        getAttributes().add(Attributes.JUMP_STRENGTH);
    }
}
