// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions: what Level.addParticle is asked to spawn. Not the real implementation.
package net.minecraft.core.particles;

/**
 * No getType() here, unlike Minecraft's ParticleOptions.
 */
public interface ParticleOptions {
}
