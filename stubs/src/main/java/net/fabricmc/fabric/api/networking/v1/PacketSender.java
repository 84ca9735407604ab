// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PacketSender: handed to JOIN listeners; the mod sends nothing through it, so it has no members. Not the real implementation.
package net.fabricmc.fabric.api.networking.v1;

/**
 * Fabric's PacketSender declares methods for sending packets; this stub declares none.
 */
public interface PacketSender {
}
