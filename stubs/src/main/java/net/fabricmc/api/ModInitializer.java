// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer: the main entry point the start calls. Not the real implementation.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
