/*
 * Stand-in for the APNG4Android library's io.Reader (served only as an AAR): a source of bytes.
 */
package com.github.penfeizhou.animation.io;

import java.io.IOException;

public interface Reader {
    /**
     * Reads up to length bytes into buffer at start and returns how many were read.
     */
    int read(byte[] buffer, int start, int length) throws IOException;
}
