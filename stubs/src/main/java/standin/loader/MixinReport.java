// Stand-in loader: reports which of the configured mixins Mixin applied and which failed. Not Fabric Loader's
// implementation.
package standin.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.mixin.transformer.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class MixinReport {
    /**
     * Loads each mixin target not loaded yet, so every mixin applies now, then prints the applied mixins and
     * every failure. True when every listed mixin applied.
     */
    public static boolean print() throws IOException {
        Set<String> listed = new TreeSet<>();
        List<String> failed = new ArrayList<>();
        for (Config config : MixinAgent.CONFIGS) {
            for (String target : config.getConfig().getTargets()) {
                try {
                    Class.forName(target, false, ClassLoader.getSystemClassLoader());
                } catch (Throwable t) {
                    failed.add(target + ": " + t);
                }
            }
            try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream(config.getName()), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                // Mixins under "server" are not counted: Mixin applies them only on the server
                // side, and the side here is set to client.
                for (String side : List.of("mixins", "client")) { // the host runs as the client
                    if (json.has(side)) {
                        json.getAsJsonArray(side).forEach(name -> listed.add(config.getName() + ":" + name.getAsString()));
                    }
                }
            }
        }
        synchronized (MixinAgent.FAILED) {
            failed.addAll(MixinAgent.FAILED);
        }
        Set<String> applied = new TreeSet<>();
        Set<String> missing = new TreeSet<>(listed);
        synchronized (StandInMixinService.APPLIED) {
            for (String entry : StandInMixinService.APPLIED) {
                String target = entry.substring(0, entry.indexOf(" <- "));
                String mixin = entry.substring(entry.indexOf(" <- ") + 4).split(" ")[0];
                if (failed.stream().noneMatch(f -> f.startsWith(target + ":"))) {
                    applied.add(mixin + " -> " + target);
                    missing.remove(mixin);
                }
            }
        }
        System.out.println("Mixin configs " + MixinAgent.CONFIGS + ": " + listed.size() + " mixins listed, "
                + applied.size() + " applied, " + missing.size() + " not applied, " + failed.size() + " failed targets");
        applied.forEach(line -> System.out.println("  applied " + line));
        missing.forEach(line -> System.out.println("  NOT APPLIED " + line));
        failed.forEach(line -> System.out.println("  FAILED " + line));
        return failed.isEmpty() && missing.isEmpty();
    }
}
