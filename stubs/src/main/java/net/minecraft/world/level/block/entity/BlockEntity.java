// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: the extra data of one placed block (its type, position and level). Not the real implementation.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    @Nullable
    protected Level level;

    /**
     * The state is only checked, not kept, while Minecraft's BlockEntity stores it and returns it
     * from getBlockState.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) {
            throw new IllegalStateException("Invalid block entity type for " + state + " at " + pos);
        }
        this.type = type;
        this.worldPosition = pos;
    }

    public BlockEntityType<?> getType() {
        return this.type;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    @Nullable
    public Level getLevel() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Marks the data as changed. The stand-in level keeps block entities in memory and saves no
     * chunks, so there is nothing further to mark.
     */
    public void setChanged() {
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    /** The data as a chunk save writes it. */
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
        saveAdditional(output);
        return output.buildResult();
    }

    /** Reads saved data back, as a chunk load does. */
    public void loadWithComponents(ValueInput input) {
        // Only loadAdditional runs here, while Minecraft's loadWithComponents also reads the saved
        // data components.
        loadAdditional(input);
    }
}
