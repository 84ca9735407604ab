// Stand-in loader: a Java agent that applies the mods' mixins with the real Mixin library while classes
// load. Not Fabric Loader's implementation.
package standin.loader;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class MixinAgent implements ClassFileTransformer {

    /** Classes never handed to Mixin: the JDK, Mixin and its libraries, JUnit, this loader. */
    private static final List<String> SKIP = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "com/llamalad7/mixinextras/",
            "org/junit/", "org/opentest4j/", "org/apiguardian/", "standin/loader/");
    /** The mixin configs named by the mods' fabric.mod.json files. */
    static final List<Config> CONFIGS = new ArrayList<>();
    /** "class: error" for every class whose mixins failed to apply (it then loads unchanged). */
    static final List<String> FAILED = new ArrayList<>();
    /** Where Mixin puts the classes it generates for {@code @ModifyArgs}; they have no class file. */
    private static final String SYNTHETIC = "org/spongepowered/asm/synthetic/";

    private final Instrumentation instrumentation;
    private final IMixinTransformer transformer;
    private final Set<String> generated = new HashSet<>();

    private MixinAgent(Instrumentation instrumentation, IMixinTransformer transformer) {
        this.instrumentation = instrumentation;
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
            StandInMixinService.LOADED.add(loaded.getName());
        }
        // Named outright: Mixin's own services, found first when its jar leads the class path, fail to load here.
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        MixinBootstrap.init();
        for (ModJson mod : ModJson.readAll()) {
            // Every listed config is added whatever its environment; Fabric Loader adds only those
            // for the running side.
            mod.mixins().forEach(Mixins::addConfiguration);
        }
        CONFIGS.addAll(Mixins.getConfigs()); // Mixin empties this queue once it has read the configs
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Client and server run in one JVM here, so the client mixins apply too.
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new MixinAgent(instrumentation, transformer));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || loader == null || redefined != null) {
            return null;
        }
        String dotted = name.replace('/', '.');
        try {
            for (String prefix : SKIP) {
                if (name.startsWith(prefix)) {
                    return null;
                }
            }
            byte[] result = transformer.transformClassBytes(dotted, dotted, bytes);
            if (result == bytes) {
                return null;
            }
            addSyntheticClasses(result);
            return result;
        } catch (Throwable t) {
            // The JVM drops what a ClassFileTransformer throws: print it so a mixin error is seen.
            System.err.println("[standin.loader] mixin transformation of " + dotted + " failed:");
            t.printStackTrace();
            Throwable cause = t;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            synchronized (FAILED) {
                FAILED.add(dotted + ": " + cause);
            }
            // The class then loads without its mixins and the run goes on; under Fabric Loader a
            // failed mixin throws and stops the game.
            return null;
        } finally {
            StandInMixinService.LOADED.add(dotted);
        }
    }

    /** Generates the synthetic classes the transformed class refers to and puts them on the class path. */
    private synchronized void addSyntheticClasses(byte[] bytes) throws IOException {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        Map<String, byte[]> classes = new LinkedHashMap<>();
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset > 0 && bytes[offset - 1] == 7) { // CONSTANT_Class
                String ref = reader.readUTF8(offset, buffer);
                if (ref.startsWith(SYNTHETIC) && generated.add(ref)) {
                    String dotted = ref.replace('/', '.');
                    classes.put(ref, transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), dotted));
                }
            }
        }
        if (classes.isEmpty()) {
            return;
        }
        File jar = File.createTempFile("standin-synthetic", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (Map.Entry<String, byte[]> entry : classes.entrySet()) {
                out.putNextEntry(new ZipEntry(entry.getKey() + ".class"));
                out.write(entry.getValue());
                out.closeEntry();
            }
        }
        instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar));
    }
}
