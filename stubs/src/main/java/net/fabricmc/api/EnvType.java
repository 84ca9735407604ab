// Stand-in for Fabric Loader's net.fabricmc.api.EnvType: the two sides a game can run as. Not the real implementation.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
