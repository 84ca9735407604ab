// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: a kind of damage, named by its message id. Not the real implementation.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
