/*
 * Stand-in for the APNG4Android library's io.ByteBufferWriter (kept here under its shipped name
 * b): writes bytes into a buffer that grows as needed.
 */
package com.github.penfeizhou.animation.io;

import java.util.Arrays;

public class b {
    private byte[] bytes = new byte[16];
    private int position;

    /**
     * Writes one byte.
     */
    public void a(byte value) {
        ensure(position + 1);
        bytes[position++] = value;
    }

    /**
     * Skips length bytes, leaving them zero.
     */
    public void b(int length) {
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
