package dev.fable.fablemod.mixin;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(Options.class)
public class GameOptionsMixin {

    @Shadow @Final private OptionInstance<Double> gamma;

    @Shadow @Final private OptionInstance<Double> darknessEffectScale;

    @Shadow
    @Final
    private OptionInstance<Double> glintSpeed;

    @Shadow
    @Final
    private OptionInstance<Double> glintStrength;

    @Shadow @Final private OptionInstance<Double> damageTiltStrength;

    /**
     * This runs after the options load, so these values replace whatever the options file held
     * each time load runs. Gamma, glint, damage tilt and darkness settings are all forced. Gamma
     * 3.0 lies above the option's range, so it is written past set.
     */
    @Inject(method = "load", at = @At("TAIL"))
    private void changeGamma(CallbackInfo ci) {
        ((OptionInstanceAccessor) (Object) this.gamma).fablemod$setValue(3.0);
        this.darknessEffectScale.set(1.0);
        this.glintSpeed.set(1.0);
        this.glintStrength.set(1.0);
        this.damageTiltStrength.set(1.0);
        this.darknessEffectScale.set(0.0);
    }
}
