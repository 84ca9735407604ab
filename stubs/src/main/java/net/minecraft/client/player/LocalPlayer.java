// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the player controlled by this client, in its client level. Not the real implementation.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }
}
