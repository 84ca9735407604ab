// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type with the entity that caused it and the entity that dealt it. Not the real implementation.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    /** The entity responsible (the shooter of an arrow, the attacker). */
    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    /** The entity that touched the victim (the arrow itself, or the attacker in melee). */
    @Nullable
    public Entity getDirectEntity() {
        return directEntity;
    }

    @Nullable
    public Vec3 getSourcePosition() {
        return directEntity != null ? directEntity.position() : null;
    }

    public Holder<DamageType> typeHolder() {
        return type;
    }

    public boolean is(TagKey<DamageType> tag) {
        return type.is(tag);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key);
    }
}
