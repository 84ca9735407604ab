// Stand-in for Minecraft's net.minecraft.network.codec.StreamMemberEncoder: writes a value to a buffer, value first. Not the real implementation.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
