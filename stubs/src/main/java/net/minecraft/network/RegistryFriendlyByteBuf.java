// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf: the buffer play payloads are written to. Not the real implementation.
package net.minecraft.network;

/**
 * Holds no registry access, unlike Minecraft's.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
