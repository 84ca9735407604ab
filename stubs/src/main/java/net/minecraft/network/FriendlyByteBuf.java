// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a growable byte buffer with a read and a write position (big-endian). Not the real implementation.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf writeInt(int value) {
        ensureWritable(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            bytes[writerIndex++] = (byte) (value >>> shift);
        }
        return this;
    }

    public int readInt() {
        checkReadable(4);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[readerIndex++] & 0xFF);
        }
        return value;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        ensureWritable(1);
        bytes[writerIndex++] = (byte) (value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        checkReadable(1);
        return bytes[readerIndex++] != 0;
    }

    /** Seven bits per byte, low bits first; the high bit says another byte follows. */
    public FriendlyByteBuf writeVarLong(long value) {
        while ((value & ~0x7FL) != 0) {
            ensureWritable(1);
            bytes[writerIndex++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        ensureWritable(1);
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public long readVarLong() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 70) {
                throw new IllegalStateException("VarLong too big");
            }
            checkReadable(1);
            byte b = bytes[readerIndex++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private void ensureWritable(int count) {
        if (writerIndex + count > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + count));
        }
    }

    private void checkReadable(int count) {
        if (readableBytes() < count) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + count
                    + ") exceeds writerIndex(" + writerIndex + ")");
        }
    }
}
