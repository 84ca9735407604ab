// Stand-in for Minecraft's net.minecraft.world.entity.HumanoidArm: left or right arm. Not the real implementation.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT,
    RIGHT
}
