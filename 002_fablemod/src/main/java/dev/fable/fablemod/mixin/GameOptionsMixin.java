/*
 * Forces five option values each time class_315 finishes its load method, so the values read from
 * saved options never survive loading.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.class_315;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public class GameOptionsMixin {

    @Shadow @Final private class_7172<Double> field_1840;
    @Shadow @Final private class_7172<Double> field_38293;
    @Shadow @Final private class_7172<Double> field_42113;
    @Shadow @Final private class_7172<Double> field_42115;
    @Shadow @Final private class_7172<Double> field_42482;

    @Inject(method = "load", at = @At("TAIL"))
    private void changeGamma(final CallbackInfo info){
        // Running at TAIL puts these writes after the loaded values, which they replace.
        // field_1840 gets 3 and the other four get 1, each through method_41748 on its class_7172.
        this.field_1840.method_41748(3D);
        this.field_38293.method_41748(1D);
        this.field_42113.method_41748(1D);
        this.field_42115.method_41748(1D);
        this.field_42482.method_41748(1D);
    }
}
