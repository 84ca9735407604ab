// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer: the client entry point the start calls. Not the real implementation.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
