// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.HumanoidRenderState: what a humanoid model is posed from (held items, use state, arm poses). Not the real implementation.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState {
    public ItemStack rightHandItem = ItemStack.EMPTY;
    public ItemStack leftHandItem = ItemStack.EMPTY;
    public boolean isUsingItem;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;

    /**
     * The stack held by the hand on that arm.
     */
    public ItemStack getUseItemStackForArm(HumanoidArm arm) {
        return arm == HumanoidArm.RIGHT ? rightHandItem : leftHandItem;
    }
}
