// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: a plain server with an overworld and a nether level (their biomes' placed features checked against data), game rules, registries, brewing recipes, commands, a player list and a task queue. Not the real implementation.
package net.minecraft.server;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final boolean dedicated;
    private final Thread serverThread;
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    private final GameRules gameRules = new GameRules();
    private final RegistryAccess registryAccess = new RegistryAccess.ImmutableRegistryAccess();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder(this.registryAccess);
    private final Commands commands = new Commands();
    private final PotionBrewing potionBrewing = PotionBrewing.bootstrap();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;

    /** The thread that creates the server is its server thread. */
    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
        this.serverThread = Thread.currentThread();
        this.levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        this.levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
        this.playerList = new PlayerList(this);
        // The levels' biomes are built (no chunks are generated): each placed feature a mod added to them must be in data.
        Registry<PlacedFeature> placedFeatures = this.registryAccess.lookupOrThrow(Registries.PLACED_FEATURE);
        PlacementUtils.bootstrap(placedFeatures);
        for (ResourceKey<Level> dimension : this.levels.keySet()) {
            for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
                for (ResourceKey<PlacedFeature> key : BiomeModifications.getAddedFeatures(biome -> biome == dimension, step)) {
                    if (placedFeatures.getValue(key) == null) {
                        throw new IllegalStateException("Placed feature " + key.identifier() + ", added to the biomes of " + dimension.identifier()
                                + ", has no data/" + key.identifier().getNamespace() + "/worldgen/placed_feature/" + key.identifier().getPath() + ".json");
                    }
                }
            }
        }
    }

    public boolean isDedicatedServer() {
        return this.dedicated;
    }

    public ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return this.reloadableRegistries;
    }

    /** The brewing recipes a brewing stand of this server uses. */
    public PotionBrewing potionBrewing() {
        return this.potionBrewing;
    }

    public Commands getCommands() {
        return this.commands;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    /** On the server thread the task runs now; from another thread it waits for the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == this.serverThread) {
            task.run();
        } else {
            this.pendingTasks.add(task);
        }
    }

    /** One server tick: waiting tasks run, then every level ticks. */
    public void tick() {
        Runnable task;
        while ((task = this.pendingTasks.poll()) != null) {
            task.run();
        }
        for (ServerLevel level : this.levels.values()) {
            level.tick();
        }
    }
}
