/*
 * Locks two client option sliders. After each option slider button is built, it checks whether the
 * slider edits the darkness effect scale or the screen effect scale. If it does, the button is
 * greyed out and given a tooltip that explains the lock.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.OptionInstance$OptionInstanceSliderButton")
public abstract class ForcedSliderMixin extends AbstractWidget {

    /**
     * This is the option the slider edits. The target constructor assigns it.
     */
    @Shadow @Final private OptionInstance<?> instance;

    protected ForcedSliderMixin(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /**
     * TAIL runs after the constructor has assigned instance, so the check below sees the final
     * option.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void fable$forceDisable(CallbackInfo ci) {
        Options options = Minecraft.getInstance().options;
        // This is a reference comparison, so it matches only the exact option objects held by the
        // running client's Options.
        if (instance == options.darknessEffectScale() || instance == options.screenEffectScale()) {
            // An inactive widget ignores clicks and drags, so the value stays at whatever it
            // already was.
            this.active = false;
            this.setTooltip(Tooltip.create(Component.literal("§7This value is forced because of fairness reasons by the §cFable-Mod §7and cannot be changed.")));
        }
    }
}
