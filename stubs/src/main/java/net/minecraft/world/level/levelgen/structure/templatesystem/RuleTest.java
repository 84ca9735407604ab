// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest: which block states an ore target may replace. Not the real implementation.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * This is a functional interface here, while Minecraft's RuleTest is an abstract class.
 */
@FunctionalInterface
public interface RuleTest {
    boolean test(BlockState state, RandomSource random);
}
