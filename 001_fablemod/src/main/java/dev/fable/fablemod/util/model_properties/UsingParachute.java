/*
 * Provides a true/false model condition that holds only while the given entity has a parachute
 * equipped, as reported by ParachuteItem.hasParachuteEquipped, and the item is drawn outside the
 * GUI, ground and fixed contexts. CODEC is a unit codec returned as the type.
 */
package dev.fable.fablemod.util.model_properties;

import com.mojang.serialization.MapCodec;

import dev.fable.fablemod.items.ParachuteItem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record UsingParachute() implements ConditionalItemModelProperty {

    public static final MapCodec<UsingParachute> CODEC = MapCodec.unit(new UsingParachute());

    @Override
    public MapCodec<UsingParachute> type() {
        return CODEC;
    }

    /**
     * The null check runs first, so hasParachuteEquipped is never called without an entity; only
     * the left value of its pair is used, and contexts are compared by id.
     */
    @Override
    public boolean get(ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int seed,
                       ItemDisplayContext displayContext) {
        // The GUI, ground and fixed display contexts always show the plain model
        return entity != null && ParachuteItem.hasParachuteEquipped(entity).getLeft() &&
                displayContext.getId() != ItemDisplayContext.GUI.getId() &&
                displayContext.getId() != ItemDisplayContext.GROUND.getId() &&
                displayContext.getId() != ItemDisplayContext.FIXED.getId();
    }
}
