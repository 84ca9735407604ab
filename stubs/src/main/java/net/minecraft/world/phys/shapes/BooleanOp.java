// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: how two shapes are combined (only the union is kept). Not the real implementation.
package net.minecraft.world.phys.shapes;

public enum BooleanOp {
    /**
     * An enum here; Minecraft's BooleanOp is an interface of boolean functions.
     */
    OR
}
