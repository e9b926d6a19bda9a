/*
 * Stand-in for the APNG4Android library's io.FilterReader (kept here under its shipped name d):
 * a Reader that reads through another one.
 */
package com.github.penfeizhou.animation.io;

import java.io.IOException;

public class d implements Reader {
    protected Reader reader;

    public d(Reader in) {
        this.reader = in;
    }

    @Override
    public int read(byte[] buffer, int start, int length) throws IOException {
        return reader.read(buffer, start, length);
    }
}
