// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter: the type of the level parameter of block shape methods; nothing reads blocks through it. Not the real implementation.
package net.minecraft.world.level;

/**
 * Empty, unlike vanilla's, which reads block states and block entities.
 */
public interface BlockGetter {
}
