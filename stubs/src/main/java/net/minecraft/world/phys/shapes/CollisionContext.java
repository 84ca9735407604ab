// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: who asks for a block's collision shape (an entity, or nobody). Not the real implementation.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public interface CollisionContext {
    @Nullable
    Entity getEntity();
}
