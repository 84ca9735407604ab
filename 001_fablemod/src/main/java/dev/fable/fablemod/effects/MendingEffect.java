package dev.fable.fablemod.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MendingEffect extends MobEffect {
    public MendingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Called every tick because shouldApplyEffectTickThisTick always returns true. The amount does
     * not depend on amplifier.
     */
    @Override
    public boolean applyEffectTick(ServerLevel world, LivingEntity entity, int amplifier) {
        super.applyEffectTick(world, entity, amplifier);
        for(EquipmentSlot slot : EquipmentSlot.values()){
            ItemStack stack = entity.getItemBySlot(slot);
            if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR && stack.getItem() != Items.ELYTRA && stack.getDamageValue() > 0){
                // One point per damaged stack per tick, so a stack at damage 40 is fully mended
                // after 40 ticks. Empty slots and undamaged pieces are left untouched.
                stack.setDamageValue(stack.getDamageValue() - 1);// repair each worn piece by one point
            }
        }
        super.applyEffectTick(world, entity, amplifier);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
