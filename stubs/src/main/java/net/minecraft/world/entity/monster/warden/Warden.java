// Stand-in for Minecraft's net.minecraft.world.entity.monster.warden.Warden: the warden (500 health, 30 attack damage). Not the real implementation.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(500.0);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(30.0);
        setHealth(getMaxHealth());
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Passes straight through here; Minecraft also makes a digging or emerging warden
        // invulnerable.
        return super.isInvulnerableTo(level, source);
    }
}
