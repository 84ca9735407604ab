// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb: an amount of experience lying in the world (dropped by a broken ore). Not the real implementation.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        this.setPos(x, y, z);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** Puts one orb holding the whole amount at pos; nothing for 0 or less. */
    public static void award(ServerLevel level, Vec3 pos, int amount) {
        // Minecraft instead splits larger amounts over several orbs.
        if (amount > 0) {
            level.addFreshEntity(new ExperienceOrb(level, pos.x(), pos.y(), pos.z(), amount));
        }
    }
}
