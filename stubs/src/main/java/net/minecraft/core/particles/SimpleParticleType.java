// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType: a particle with no options beyond its kind. Not the real implementation.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
