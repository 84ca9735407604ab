// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the level as the client sees it (a client-side Level of one dimension). Not the real implementation.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }
}
