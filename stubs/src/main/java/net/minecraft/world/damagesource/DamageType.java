// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: a kind of damage, known by its registry key. Not the real implementation.
package net.minecraft.world.damagesource;

/**
 * This stub carries no fields, unlike Minecraft's DamageType, which holds a message id, scaling,
 * exhaustion and effects.
 */
public final class DamageType {
}
