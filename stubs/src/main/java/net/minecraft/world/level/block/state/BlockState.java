// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a block with one value for each of its properties. Not the real implementation.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** There is one BlockState object per block and combination of values, so states compare with ==. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() {
        return this.owner;
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    /** The block is in the tag (data/<ns>/tags/block/, see TagLoader). */
    public boolean is(TagKey<Block> tag) {
        return TagLoader.contains(tag, BuiltInRegistries.BLOCK.getKey(this.owner));
    }

    public boolean requiresCorrectToolForDrops() {
        return this.owner.properties().requiresCorrectToolForDrops;
    }

    public boolean isAir() {
        return this.owner.properties().isAir;
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return this.owner.getStateDefinition().getOrCreate(changed);
    }

    public int getLightEmission() {
        return this.owner.properties().lightEmission.applyAsInt(this);
    }

    @Nullable
    public MenuProvider getMenuProvider(Level level, BlockPos pos) {
        return this.owner.getMenuProvider(this, level, pos);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        this.owner.onRemove(this, level, pos, newState, movedByPiston);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return this.owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public BlockState rotate(Rotation rotation) {
        return this.owner.rotate(this, rotation);
    }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        this.owner.spawnAfterBreak(this, level, pos, tool, dropExperience);
    }

    @Override
    public String toString() {
        // Values print in map form with braces, while Minecraft's state toString lists them in
        // square brackets as name=value.
        return this.owner + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
