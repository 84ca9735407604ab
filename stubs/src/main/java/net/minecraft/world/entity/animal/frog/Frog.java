// Stand-in for Minecraft's net.minecraft.world.entity.animal.frog.Frog: a frog (10 health). Not the real implementation.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Frog extends LivingEntity {
    public Frog(EntityType<? extends Frog> type, Level level) {
        super(type, level);
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0);
        setHealth(getMaxHealth());
    }
}
