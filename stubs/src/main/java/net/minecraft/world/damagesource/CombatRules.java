// Stand-in for Minecraft's net.minecraft.world.damagesource.CombatRules: damage reduction by protection points (4% per point, at most 20 points). Not the real implementation.
package net.minecraft.world.damagesource;

public class CombatRules {
    public static final float MAX_PROTECTION = 20.0F;

    public static float getDamageAfterMagicAbsorb(float damage, float protection) {
        float points = Math.max(0.0F, Math.min(protection, MAX_PROTECTION));
        return damage * (1.0F - points / 25.0F);
    }
}
