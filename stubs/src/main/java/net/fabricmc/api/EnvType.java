// Stand-in for Fabric Loader's net.fabricmc.api.EnvType: the side a game runs as (the stand-in always runs as the client). Not the real implementation.
package net.fabricmc.api;

public enum EnvType {
    /**
     * Fabric's EnvType also has SERVER.
     */
    CLIENT
}
