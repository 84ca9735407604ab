// Stand-in for Minecraft's net.minecraft.world.entity.EntityTypes: entity type constants the mod reads from this holder (the types themselves live in EntityType). Not the real implementation.
package net.minecraft.world.entity;

public class EntityTypes {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = EntityType.LIGHTNING_BOLT;
}
