// Stand-in for Minecraft's net.minecraft.world.level.block.DropExperienceBlock: a block (an ore) that gives experience when broken. Not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(IntProvider xpRange, Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);
        // The tool is ignored here; vanilla lets its enchantments change the amount, with silk
        // touch giving none.
        if (dropExperience) {
            this.popExperience(level, pos, this.xpRange.sample(level.getRandom()));
        }
    }
}
