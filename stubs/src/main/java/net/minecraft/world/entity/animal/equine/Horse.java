// Stand-in for Minecraft's net.minecraft.world.entity.animal.equine.Horse: a horse (speed 0.2, jump strength 0.7). Not the real implementation.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
        // Fixed here; Minecraft randomizes spawned horses' speed and jump.
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2);
        getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(0.7);
    }
}
