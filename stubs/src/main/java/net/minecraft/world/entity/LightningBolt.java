// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt: a lightning strike that sets living entities within 3 blocks on fire and deals 5 damage, then disappears. Not the real implementation.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount == 1 && level() instanceof ServerLevel serverLevel) {
            for (LivingEntity living : serverLevel.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(3.0, 6.0, 3.0))) {
                living.igniteForSeconds(8.0F);
                living.hurtServer(serverLevel, damageSources().lightningBolt(), 5.0F);
            }
        }
        // Minecraft's bolt also starts fires and lingers longer; this one goes after two ticks.
        if (tickCount >= 2) {
            discard();
        }
    }
}
