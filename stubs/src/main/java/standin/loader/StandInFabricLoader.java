// Stand-in loader: FabricLoader over the fabric.mod.json files on the class path. The host runs client
// and server in one JVM, so the environment is the client's. Not Fabric Loader's implementation.
package standin.loader;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class StandInFabricLoader implements FabricLoader {

    public static final StandInFabricLoader INSTANCE = new StandInFabricLoader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private StandInFabricLoader() {
        for (ModJson mod : ModJson.readAll()) {
            Version version = mod::version;
            ModMetadata metadata = () -> version;
            mods.put(mod.id(), () -> metadata);
        }
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    @Override
    public boolean isModLoaded(String id) {
        // Only mods with a fabric.mod.json on the class path count; Fabric Loader also reports
        // built-ins such as minecraft, java and fabricloader.
        return mods.containsKey(id);
    }

    /** The game directory's "config" folder; the game directory is the working directory or -Dstandin.gameDir. */
    @Override
    public Path getConfigDir() {
        return Path.of(System.getProperty("standin.gameDir", ".")).toAbsolutePath().normalize().resolve("config");
    }

    @Override
    public EnvType getEnvironmentType() {
        return EnvType.CLIENT;
    }
}
