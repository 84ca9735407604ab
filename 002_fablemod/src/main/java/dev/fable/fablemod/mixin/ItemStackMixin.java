package dev.fable.fablemod.mixin;

import dev.fable.fablemod.items.fable.FableItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2499;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    @Shadow
    public abstract class_2499 method_7921();

    @Shadow
    public abstract class_1792 method_7909();

    /**
     * This changes the first int argument of every method matching damage*. Both checks are plain
     * substring matches on the text of method_7921(). Indestruction is checked first, so it wins
     * when both names appear. With the breaking curse, 3 becomes 15.
     */
    @ModifyVariable(method = "damage*", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int damage(int amount) {
        // Items with indestruction take no durability damage
        if (this.method_7921().toString().contains("indestruction")) {
            return 0;
        }
        // Items with the breaking curse take 5x durability damage
        if (this.method_7921().toString().contains("breaking_curse")) {
            return (amount * 5);
        }

        return amount;
    }

    /**
     * Makes the mod's bows and crossbow count as the vanilla bow and crossbow in item checks.
     * @param item The item being checked against.
     * @param cir Callback info.
     */
    @Inject(method = "isOf", at = @At("HEAD"), cancellable = true)
    private void isOf(class_1792 item, CallbackInfoReturnable<Boolean> cir) {
        // The two checks are independent. For any other item, cir is left alone and the vanilla
        // isOf runs.
        if (item == class_1802.field_8399) {
            cir.setReturnValue(method_7909() == class_1802.field_8399 || method_7909() == FableItems.TITAN_CROSSBOW);
        }

        if (item == class_1802.field_8102) {
            cir.setReturnValue(method_7909() == class_1802.field_8102 || method_7909() == FableItems.TITAN_BOW || method_7909() == FableItems.MULTI_BOW_1 || method_7909() == FableItems.MULTI_BOW_2 || method_7909() == FableItems.MULTI_BOW_3);
        }
    }

}
