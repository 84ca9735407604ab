// Stand-in for Minecraft's net.minecraft.util.Util: make() and the platform; opening a web address is only reported on standard output. Not the real implementation.
package net.minecraft.util;

import java.util.Locale;
import java.util.function.Consumer;

public final class Util {
    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static OS getPlatform() {
        String name = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        if (name.contains("win")) {
            return OS.WINDOWS;
        }
        if (name.contains("mac")) {
            return OS.OSX;
        }
        if (name.contains("linux") || name.contains("unix")) {
            return OS.LINUX;
        }
        return OS.UNKNOWN;
    }

    public enum OS {
        LINUX,
        WINDOWS,
        OSX,
        UNKNOWN;

        /** The stand-in has no desktop to hand the address to: it prints it. */
        public void openUri(String uri) {
            // This stub only prints the address to standard output, while Minecraft's OS.openUri
            // passes it to the operating system to open.
            System.out.println("[" + this + "] open " + uri);
        }
    }
}
