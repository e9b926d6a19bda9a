package com.github.penfeizhou.animation.webp.c;

import android.text.TextUtils;

/**
 * Writer mirror of a: little-endian integers and four-character codes.
 */
public class b extends com.github.penfeizhou.animation.io.b {

    // writes a four-character code, or four skipped bytes when it is not valid
    public void a(String fourCC){
        if(TextUtils.isEmpty(fourCC) || fourCC.length()!=4){
            // Keeps the following fields aligned by still advancing four bytes.
            b(4);
            return;
        }
        // Only the low 8 bits of each char are written; characters above 0xFF are truncated.
        a((byte)(fourCC.charAt(0) & 0xFF));
        a((byte)(fourCC.charAt(1) & 0xFF));
        a((byte)(fourCC.charAt(2) & 0xFF));
        a((byte)(fourCC.charAt(3) & 0xFF));
    }

    // little-endian 24-bit value minus one
    public void c(int val){
        // Inverse of a.a(): writing 1 stores 0x000000.
        e(val - 1);
    }

    // little-endian 16-bit value
    public void d(int val){
        a((byte) (val & 0xFF));
        a((byte) ((val>>8) & 0xFF));
    }

    // little-endian 24-bit value
    public void e(int val){
        // Bits above 24 are dropped, so 0x1000000 is written as 0.
        a((byte) (val & 0xFF));
        a((byte) ((val>>8) & 0xFF));
        a((byte) ((val>>16) & 0xFF));
    }

    // little-endian 32-bit value
    public void f(int val){
        a((byte) (val & 0xFF));
        a((byte) ((val>>8) & 0xFF));
        a((byte) ((val>>16) & 0xFF));
        a((byte) ((val>>24) & 0xFF));
    }
}
