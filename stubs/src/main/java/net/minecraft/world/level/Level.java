// Stand-in for Minecraft's net.minecraft.world.level.Level: block states by position (air where none is set), block entities, entities, game time, a random source and the sounds played. Not the real implementation.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = dimensionKey("overworld");
    public static final ResourceKey<Level> NETHER = dimensionKey("the_nether");

    private final ResourceKey<Level> dimension;
    private final boolean isClientSide;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final List<PlayedSound> playedSounds = new CopyOnWriteArrayList<>();
    private long gameTime;
    @Nullable
    private RegistryAccess ownRegistries;
    @Nullable
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> dimensionKey(String name) {
        return ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")),
                Identifier.withDefaultNamespace(name));
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    public boolean isClientSide() {
        return this.isClientSide;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    /** The server running this level; a level outside a server has none. */
    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    /** A level outside a server has registries of its own. */
    public RegistryAccess registryAccess() {
        if (this.ownRegistries == null) {
            this.ownRegistries = new RegistryAccess.ImmutableRegistryAccess();
        }
        return this.ownRegistries;
    }

    public DamageSources damageSources() {
        if (this.damageSources == null) {
            this.damageSources = new DamageSources(this.registryAccess());
        }
        return this.damageSources;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = this.blockStates.get(pos);
        // Vanilla gives void air outside the build height; here every unset position, at any
        // height, is plain air.
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /**
     * Puts the state at pos. A different block replaces the block entity: the old one goes, and an
     * EntityBlock gets a new one. The same block with a new state keeps its block entity. Neighbour
     * updates and client syncing (the flags) are not modelled. False when nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Vanilla returns false for a position outside the build height; here any position is
        // stored.
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            this.blockStates.remove(pos);
        } else {
            this.blockStates.put(pos, state);
        }
        old.onRemove(this, pos, state, false);
        if (old.getBlock() != state.getBlock()) {
            this.blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    this.blockEntities.put(pos, blockEntity);
                }
            }
        }
        return true;
    }

    /** Breaks the block: on a server with dropBlock, its drops (loot table, experience: Block.dropResources) come first. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = this.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos);
        }
        // Vanilla leaves the block's fluid behind (water in a waterlogged block) and shows break
        // particles and sound; here it is always air and nothing plays.
        return this.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public boolean addFreshEntity(Entity entity) {
        if (this.entities.contains(entity)) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    /** The entities of the class (not removed) whose bounding box meets the area. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area) {
        // Vanilla's two-argument form also leaves out spectators; this check does not.
        List<T> list = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (!entity.isRemoved() && entityClass.isInstance(entity) && entity.getBoundingBox().intersects(area)) {
                list.add(entityClass.cast(entity));
            }
        }
        return list;
    }

    protected void removeEntity(Entity entity) {
        this.entities.remove(entity);
    }

    /**
     * One game tick: the time advances, every entity ticks (removed ones are dropped), then every
     * block entity whose block gives a ticker ticks.
     */
    public void tick() {
        // Vanilla's level has no argumentless tick; its server level's tick also moves daytime,
        // weather and chunks, none of which happen here.
        this.gameTime++;
        for (Entity entity : this.entities) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
        for (BlockEntity blockEntity : new ArrayList<>(this.blockEntities.values())) {
            if (this.blockEntities.get(blockEntity.getBlockPos()) == blockEntity) {
                this.tickBlockEntity(blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockState state = this.getBlockState(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, pos, state, blockEntity);
            }
        }
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        this.playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /** player is the one who caused the sound (vanilla does not send it to them), or null. */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume, pitch and source are dropped here; vanilla sends them to nearby players.
        this.playedSounds.add(new PlayedSound(player, x, y, z, sound));
    }

    /** A sound only this client hears (vanilla: client levels only); it is kept like the others. */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        this.playedSounds.add(new PlayedSound(null, x, y, z, sound));
    }

    /** Particles are only drawn; the stand-in draws nothing. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** Comparators would re-read the block; the stand-in has no redstone. */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
    }

    /** Every sound played in this level, oldest first. */
    public List<PlayedSound> getPlayedSounds() {
        return Collections.unmodifiableList(this.playedSounds);
    }

    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound) {
    }
}
