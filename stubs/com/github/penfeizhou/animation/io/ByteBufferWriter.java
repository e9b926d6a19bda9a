/*
 * Stand-in for the APNG4Android library's io.ByteBufferWriter: writes bytes into a buffer that grows as needed.
 */
package com.github.penfeizhou.animation.io;

import java.util.Arrays;

public class ByteBufferWriter {
    private byte[] bytes = new byte[16];
    private int position;

    /**
     * Writes one byte.
     */
    public void putByte(byte value) {
        ensure(position + 1);
        bytes[position++] = value;
    }

    /**
     * Skips length bytes, leaving them zero.
     */
    public void skip(int length) {
        ensure(position + length);
        position += length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, position);
    }

    private void ensure(int size) {
        if (size > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(size, bytes.length * 2));
        }
    }
}
