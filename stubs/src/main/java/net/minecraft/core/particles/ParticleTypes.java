// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particles the mod spawns. Not the real implementation.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Not put in any registry here; Minecraft registers it as minecraft:enchant.
     */
    public static final SimpleParticleType ENCHANT = new SimpleParticleType();
}
