// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a block's sound group; no block sounds are played here, so it holds nothing. Not the real implementation.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType METAL = new SoundType();
    public static final SoundType DEEPSLATE = new SoundType();
    public static final SoundType NETHERITE_BLOCK = new SoundType();
    public static final SoundType WOOL = new SoundType();
}
