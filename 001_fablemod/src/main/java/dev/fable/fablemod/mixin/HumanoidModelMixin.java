/*
 * Gives any arm holding the titan crossbow the vanilla crossbow poses. Before the model poses each
 * arm, it reads the stack that arm is using. If that stack is the titan crossbow, it overwrites
 * the arm pose on the shared render state: hold when charged, charge while in use. Otherwise the
 * pose is left unchanged.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.items.TitanCrossbowItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public class HumanoidModelMixin <T extends HumanoidRenderState> {

    /**
     * HEAD means the pose is replaced before any of the original method body runs.
     */
    @Inject(method = "poseRightArm", at = @At("HEAD"))
    private void fable$setTitanCrossbowRightPose(T state, CallbackInfo ci) {
        ItemStack stack = state.getUseItemStackForArm(HumanoidArm.RIGHT);

        if (stack.is(FableItems.TITAN_CROSSBOW)) {
            // Charged wins, so a loaded crossbow keeps the hold pose even while an item is in use.
            // An uncharged crossbow that is not in use keeps the pose already set.
            if (TitanCrossbowItem.isCharged(stack)) {
                state.rightArmPose = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            } else if (state.isUsingItem) {
                state.rightArmPose = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }
        }
    }

    @Inject(method = "poseLeftArm", at = @At("HEAD"))
    private void fable$setTitanCrossbowLeftPose(T state, CallbackInfo ci) {
        // This is the left-arm mirror of the right-arm handler, so changes here should match it.
        ItemStack stack = state.getUseItemStackForArm(HumanoidArm.LEFT);

        if (stack.is(FableItems.TITAN_CROSSBOW)) {
            if (TitanCrossbowItem.isCharged(stack)) {
                state.leftArmPose = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            } else if (state.isUsingItem) {
                state.leftArmPose = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }
        }
    }
}
