// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel: poses the two arms from a render state; keeps the pose each arm was put in instead of rotating model parts. Not the real implementation.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> {
    public ArmPose rightArm = ArmPose.EMPTY;
    public ArmPose leftArm = ArmPose.EMPTY;

    public void setupAnim(T state) {
        poseRightArm(state);
        poseLeftArm(state);
    }

    protected void poseRightArm(T state) {
        rightArm = state.rightArmPose;
    }

    protected void poseLeftArm(T state) {
        leftArm = state.leftArmPose;
    }

    /**
     * Only three poses exist here; Minecraft's ArmPose also has others, such as BOW_AND_ARROW,
     * BLOCK and SPYGLASS.
     */
    public enum ArmPose {
        EMPTY,
        CROSSBOW_CHARGE,
        CROSSBOW_HOLD
    }
}
