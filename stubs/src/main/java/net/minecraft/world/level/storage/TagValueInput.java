// Stand-in for Minecraft's net.minecraft.world.level.storage.TagValueInput: a ValueInput that reads from a CompoundTag. Not the real implementation.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

import java.util.Optional;

public class TagValueInput implements ValueInput {
    private final ProblemReporter problemReporter;
    private final CompoundTag input;

    private TagValueInput(ProblemReporter problemReporter, CompoundTag input) {
        this.problemReporter = problemReporter;
        this.input = input;
    }

    /**
     * The registries are ignored, so codecs decode without the registry context that Minecraft's
     * TagValueInput gives them.
     */
    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider registries, CompoundTag input) {
        return new TagValueInput(problemReporter, input);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return input.getIntOr(key, fallback);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Object stored = input.get(key);
        if (stored == null) {
            return Optional.empty();
        }
        try {
            return Optional.of(codec.decode(stored));
        } catch (RuntimeException e) {
            problemReporter.report("Failed to read '" + key + "': " + e.getMessage());
            return Optional.empty();
        }
    }
}
