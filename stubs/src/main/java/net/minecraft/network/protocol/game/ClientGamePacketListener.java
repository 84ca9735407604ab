// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: the client side that receives game packets. Not the real implementation.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
