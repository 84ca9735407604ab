// Stand-in for Minecraft's net.minecraft.world.phys.HitResult: the point where a projectile hit something. Not the real implementation.
package net.minecraft.world.phys;

/**
 * No getType here, unlike Minecraft's HitResult; tell kinds apart with instanceof.
 */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() {
        return location;
    }
}
