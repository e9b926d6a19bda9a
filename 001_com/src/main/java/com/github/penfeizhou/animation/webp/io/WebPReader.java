package com.github.penfeizhou.animation.webp.io;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

/**
 * Reader for a little-endian byte stream with four-character-code matching, built on FilterReader.
 */
public class WebPReader extends FilterReader {

    public WebPReader(Reader reader){
        super(reader);
    }

    // per-thread 4-byte scratch buffer
    private static ThreadLocal<byte[]> __intBytes = new ThreadLocal<>();

    /**
     * Returns this thread's 4-byte buffer, made on first use; each reader method overwrites it, so
     * callers must take the value before the next read on the same thread.
     */
    protected static byte[] ensureBytes(){
        byte[] buffer = __intBytes.get();
        if(buffer == null){
            buffer = new byte[4];
            __intBytes.set(buffer);
        }
        return buffer;
    }

    // little-endian 24-bit value plus one
    public int get1Based() throws IOException {
        // The stored value is one less than the real one, so 0x000000 decodes to 1.
        return getUInt24()+1;
    }

    // little-endian 32-bit value
    public int getFourCC() throws IOException {
        byte[] buffer = ensureBytes();
        read(buffer, 0, 4);
        // The last shift can set bit 31, so values of 0x80000000 and above come back negative.
        return (buffer[0] & 0xFF) | ((buffer[1]&0xFF)<<8) | ((buffer[2]&0xFF)<<16) | ((buffer[3]&0xFF)<<24) ;
    }

    // little-endian 16-bit value
    public int getUInt16() throws IOException {
        byte[] buffer = ensureBytes();
        read(buffer, 0, 2);
        return (buffer[0] & 0xFF) | ((buffer[1]&0xFF)<<8);
    }

    // little-endian 24-bit value
    public int getUInt24() throws IOException {
        byte[] buffer = ensureBytes();
        read(buffer, 0, 3);
        return (buffer[0] & 0xFF) | ((buffer[1]&0xFF)<<8) | ((buffer[2]&0xFF)<<16);
    }

    // little-endian 32-bit value
    public int getUInt32() throws IOException {
        byte[] buffer = ensureBytes();
        read(buffer, 0, 4);
        return (buffer[0] & 0xFF) | ((buffer[1]&0xFF)<<8) | ((buffer[2]&0xFF)<<16) | ((buffer[3]&0xFF)<<24) ;
    }

    // reads four bytes and compares them with the given four-character code
    public boolean matchFourCC(String fourCC) throws IOException {
        // Null, empty or non-4-character codes fail without reading, so the stream does not
        // advance.
        if(TextUtils.isEmpty(fourCC) || fourCC.length()!=4){
            return false;
        }
        // Byte j of the little-endian value is the j-th character, so "RIFF" matches the bytes R,
        // I, F, F in stream order.
        int i = getFourCC();
        for(int j=0;j<4;j++){
            if(((i>>(j*8))&0xFF)!=(int)fourCC.charAt(j)){
                return false;
            }
        }
        return true;
    }

}
