// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep: the world generation stages features are added to. Not the real implementation.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        /**
         * Only ore decoration exists, unlike Minecraft's full list of steps.
         */
        UNDERGROUND_ORES
    }
}
