// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a kind of fluid (what a bucket holds), known by name. Not the real implementation.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;

    protected Fluid(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
