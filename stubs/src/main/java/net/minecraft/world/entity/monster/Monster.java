// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster: a hostile living entity. Not the real implementation.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Monster extends LivingEntity {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
