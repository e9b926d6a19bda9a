/*
 * Stand-in for the APNG4Android library's io.FilterReader:
 * a Reader that reads through another one.
 */
package com.github.penfeizhou.animation.io;

import java.io.IOException;

public class FilterReader implements Reader {
    protected Reader reader;

    public FilterReader(Reader in) {
        this.reader = in;
    }

    @Override
    public int read(byte[] buffer, int start, int length) throws IOException {
        return reader.read(buffer, start, length);
    }
}
