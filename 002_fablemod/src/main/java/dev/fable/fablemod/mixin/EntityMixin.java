/*
 * Mixin into class_1297 that changes how the frozen-tick count is written. Inside baseTick, the
 * value passed to setFrozenTicks is replaced by the result of the shadowed method_32312. Every
 * setFrozenTicks call is then filtered by citrinFreezeProtection. For class_1309 entities, that
 * filter returns 0 when the PURITY effect is active, and otherwise removes a quarter of the value
 * for each worn CITRIN armor piece. Entities that are not class_1309 pass through unchanged.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.items.fable.effects.CustomEffects;
import dev.fable.fablemod.items.fable.materials.FableArmorMaterials;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Shadow
    public abstract int method_32312();

    @ModifyArg(
            method = "baseTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;setFrozenTicks(I)V"),
            index = 0
    )
    private int allowIceBurn(int ticks) {
        // Whatever value baseTick computed for this call is discarded, and the result of
        // method_32312 is written in its place.
        return this.method_32312();
    }

    @ModifyVariable(
            method = "setFrozenTicks",
            at = @At("HEAD"),
            argsOnly = true
    )
    private int citrinFreezeProtection(int frozenTicks) {
        if (((class_1297) (Object) this) instanceof class_1309 livingEntity) {
            boolean hasPurity = livingEntity.method_6059(CustomEffects.PURITY);
            if (hasPurity) {
                return 0;
            } else {
                // Each CITRIN piece removes 25% of the value. For example, 3 pieces give 0.75, so
                // 100 ticks become 100 - 75 = 25, and 4 pieces remove all of it. The int cast
                // truncates, so 10 ticks with 1 piece lose (int) 2.5 = 2 and keep 8.
                double multiplied = 0.25 * getCitrinReductionValue();
                return frozenTicks - (int)(frozenTicks * multiplied);
            }
        }
        return frozenTicks;
    }

    @Unique
    private int getCitrinReductionValue() {
        int citrinPieces = 0;
        if (((class_1297) (Object) this) instanceof class_1309 livingEntity) {
            // Counts each stack from method_5661 whose item is a class_1738 with the CITRIN
            // material; stacks holding any other item add nothing.
            for (class_1799 itemStack : livingEntity.method_5661()) {
                if (itemStack.method_7909() instanceof class_1738 armorItem) {
                    if (armorItem.method_7686().equals(FableArmorMaterials.CITRIN)) {
                        citrinPieces++;
                    }
                }
            }
            return citrinPieces;
        }
        return 0;
    }
}
