// Stand-in loader: the start. Runs the mods' entry points on the stand-in host, starts a server, loads every
// mixin target and prints what the host then holds. Not Fabric Loader's implementation.
package standin.loader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.gamerules.GameRules;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

public final class Main {

    public static void main(String[] args) throws Exception {
        List<ModJson> mods = ModJson.readAll();
        start(mods);
        for (ModJson mod : mods) {
            String ns = mod.id();
            System.out.println(ns + " " + mod.version() + ": initialized, server started. Registered under \"" + ns + "\":");
            print("items", count(BuiltInRegistries.ITEM.keySet(), ns));
            print("blocks", count(BuiltInRegistries.BLOCK.keySet(), ns));
            print("block entity types", count(BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet(), ns));
            print("effects", count(BuiltInRegistries.MOB_EFFECT.keySet(), ns));
            print("potions", count(BuiltInRegistries.POTION.keySet(), ns));
            print("sounds", count(BuiltInRegistries.SOUND_EVENT.keySet(), ns));
            print("menus", count(BuiltInRegistries.MENU.keySet(), ns));
            print("creative tabs", count(BuiltInRegistries.CREATIVE_MODE_TAB.keySet(), ns));
            print("game rules", count(GameRules.ids(), ns));
        }
        // The mod names its payload types without a namespace, so they are listed whatever theirs is.
        List<Identifier> payloads = new ArrayList<>();
        PayloadTypeRegistry.serverboundPlay().types().forEach(type -> payloads.add(type.id()));
        System.out.println("Serverbound payload types: " + payloads.size() + " " + payloads);
        System.exit(MixinReport.print() ? 0 : 1);
    }

    /** Runs the mods' main and client entry points, then starts a server; the tests start the mod through this too. */
    public static MinecraftServer start(List<ModJson> mods) throws ReflectiveOperationException {
        for (ModJson mod : mods) {
            for (String name : mod.entrypoints().getOrDefault("main", List.of())) {
                ((ModInitializer) create(name)).onInitialize();
            }
        }
        for (ModJson mod : mods) {
            for (String name : mod.entrypoints().getOrDefault("client", List.of())) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        }
        // Client and server share this JVM, as in single player: the server is not a dedicated one.
        MinecraftServer server = new MinecraftServer(false);
        // Only SERVER_STARTED fires here; under Fabric API, SERVER_STARTING fires before it on a
        // real server.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Only a class name with a no-arg constructor works here; Fabric Loader's default adapter
        // also accepts Class::field and Class::method references.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static long count(Iterable<Identifier> ids, String namespace) {
        return StreamSupport.stream(ids.spliterator(), false).filter(id -> id.getNamespace().equals(namespace)).count();
    }

    private static void print(String what, long count) {
        System.out.printf("  %-19s %d%n", what + ":", count);
    }
}
