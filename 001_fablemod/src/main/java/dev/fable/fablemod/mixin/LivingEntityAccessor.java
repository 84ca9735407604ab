/*
 * Exposes LivingEntity's lastEquipmentItems field, a map from equipment slot to stack, as a getter
 * that Mixin generates on any LivingEntity cast to this interface.
 */
package dev.fable.fablemod.mixin;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    @Accessor("lastEquipmentItems")
    Map<EquipmentSlot, ItemStack> fablemod$getLastEquipmentStack();
}
