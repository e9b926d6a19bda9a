package com.github.penfeizhou.animation.webp.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.penfeizhou.animation.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleEndianRoundTripTest {

    private static WebPReader readerOf(byte[] bytes) {
        int[] pos = {0};
        Reader source = (buffer, start, length) -> {
            int n = Math.min(length, bytes.length - pos[0]);
            System.arraycopy(bytes, pos[0], buffer, start, n);
            pos[0] += n;
            return n;
        };
        return new WebPReader(source);
    }

    @Test
    public void fieldsWrittenByTheWriterReadBack() throws Exception {
        WebPWriter writer = new WebPWriter();
        writer.putFourCC("RIFF");
        writer.putUInt32(0x12345678);
        writer.putUInt16(0xBEEF);
        writer.putUInt24(0x0A0B0C);
        writer.put1Based(640);
        writer.putFourCC("bad");
        writer.putFourCC("VP8X");

        byte[] bytes = writer.toByteArray();
        assertEquals('R', bytes[0]);
        assertEquals(0x78, bytes[4]);

        WebPReader reader = readerOf(bytes);
        assertTrue(reader.matchFourCC("RIFF"));
        assertEquals(0x12345678, reader.getUInt32());
        assertEquals(0xBEEF, reader.getUInt16());
        assertEquals(0x0A0B0C, reader.getUInt24());
        assertEquals(640, reader.get1Based());
        assertEquals(0, reader.getFourCC()); // four skipped bytes
        assertFalse(reader.matchFourCC("WEBP"));
    }
}
