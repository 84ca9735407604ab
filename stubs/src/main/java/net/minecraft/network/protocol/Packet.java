// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a message to a listener of type T. Not the real implementation.
package net.minecraft.network.protocol;

/**
 * No type() or handle() here, unlike Minecraft's Packet.
 */
public interface Packet<T> {
}
