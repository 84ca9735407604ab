// Stand-in for Fabric Loader's net.fabricmc.loader.api.Version: a mod's version as written in its
// fabric.mod.json. Not the real implementation.
package net.fabricmc.loader.api;

public interface Version {

    String getFriendlyString();
}
