// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: the mods found on the class path
// (their fabric.mod.json), the config directory and the environment. Not the real implementation.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;
import standin.loader.StandInFabricLoader;

import java.nio.file.Path;
import java.util.Optional;

public interface FabricLoader {

    static FabricLoader getInstance() {
        return StandInFabricLoader.INSTANCE;
    }

    Optional<ModContainer> getModContainer(String id);

    boolean isModLoaded(String id);

    Path getConfigDir();

    EnvType getEnvironmentType();
}
