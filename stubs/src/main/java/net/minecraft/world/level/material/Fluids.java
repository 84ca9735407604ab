// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the fluids buckets hold. Not the real implementation.
package net.minecraft.world.level.material;

public class Fluids {
    /**
     * Only empty and lava exist, while Minecraft also defines water and flowing fluids.
     */
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid LAVA = new Fluid();
}
