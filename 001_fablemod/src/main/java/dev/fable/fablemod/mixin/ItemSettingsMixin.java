package dev.fable.fablemod.mixin;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@SuppressWarnings("unused")
@Mixin(Item.Properties.class)
public class ItemSettingsMixin {
    /**
     * Ordinal 1 selects the second float argument, which is attack speed, after damage. Every
     * sword built through sword() gets 9996. With the base speed of 4 this totals 10000, and the
     * tooltip line is hidden by AttributeModifierComponentMixin.
     */
    @ModifyVariable(method = "sword", at = @At("HEAD"), ordinal = 1, argsOnly = true)
    private float disableSwordCooldown(float original) {
        // Sets the sword attack speed high enough that the attack cooldown disappears
        return 9996.0F;
    }
}
