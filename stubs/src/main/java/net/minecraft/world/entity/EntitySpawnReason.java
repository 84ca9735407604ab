// Stand-in for Minecraft's net.minecraft.world.entity.EntitySpawnReason: why an entity was spawned. Not the real implementation.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    /**
     * Only TRIGGERED exists here, while Minecraft lists many more spawn reasons.
     */
    TRIGGERED
}
