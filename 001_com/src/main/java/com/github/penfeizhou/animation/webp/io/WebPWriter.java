package com.github.penfeizhou.animation.webp.io;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.ByteBufferWriter;

/**
 * Writer mirror of WebPReader: little-endian integers and four-character codes.
 */
public class WebPWriter extends ByteBufferWriter {

    // writes a four-character code, or four skipped bytes when it is not valid
    public void putFourCC(String fourCC){
        if(TextUtils.isEmpty(fourCC) || fourCC.length()!=4){
            // Keeps the following fields aligned by still advancing four bytes.
            skip(4);
            return;
        }
        // Only the low 8 bits of each char are written; characters above 0xFF are truncated.
        putByte((byte)(fourCC.charAt(0) & 0xFF));
        putByte((byte)(fourCC.charAt(1) & 0xFF));
        putByte((byte)(fourCC.charAt(2) & 0xFF));
        putByte((byte)(fourCC.charAt(3) & 0xFF));
    }

    // little-endian 24-bit value minus one
    public void put1Based(int val){
        // Inverse of WebPReader.get1Based(): writing 1 stores 0x000000.
        putUInt24(val - 1);
    }

    // little-endian 16-bit value
    public void putUInt16(int val){
        putByte((byte) (val & 0xFF));
        putByte((byte) ((val>>8) & 0xFF));
    }

    // little-endian 24-bit value
    public void putUInt24(int val){
        // Bits above 24 are dropped, so 0x1000000 is written as 0.
        putByte((byte) (val & 0xFF));
        putByte((byte) ((val>>8) & 0xFF));
        putByte((byte) ((val>>16) & 0xFF));
    }

    // little-endian 32-bit value
    public void putUInt32(int val){
        putByte((byte) (val & 0xFF));
        putByte((byte) ((val>>8) & 0xFF));
        putByte((byte) ((val>>16) & 0xFF));
        putByte((byte) ((val>>24) & 0xFF));
    }
}
