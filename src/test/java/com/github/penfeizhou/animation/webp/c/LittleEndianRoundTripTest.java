package com.github.penfeizhou.animation.webp.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.penfeizhou.animation.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleEndianRoundTripTest {

    private static a readerOf(byte[] bytes) {
        int[] pos = {0};
        Reader source = (buffer, start, length) -> {
            int n = Math.min(length, bytes.length - pos[0]);
            System.arraycopy(bytes, pos[0], buffer, start, n);
            pos[0] += n;
            return n;
        };
        return new a(source);
    }

    @Test
    public void fieldsWrittenByTheWriterReadBack() throws Exception {
        b writer = new b();
        writer.a("RIFF");
        writer.f(0x12345678);
        writer.d(0xBEEF);
        writer.e(0x0A0B0C);
        writer.c(640);
        writer.a("bad");
        writer.a("VP8X");

        byte[] bytes = writer.toByteArray();
        assertEquals('R', bytes[0]);
        assertEquals(0x78, bytes[4]);

        a reader = readerOf(bytes);
        assertTrue(reader.a("RIFF"));
        assertEquals(0x12345678, reader.e());
        assertEquals(0xBEEF, reader.c());
        assertEquals(0x0A0B0C, reader.d());
        assertEquals(640, reader.a());
        assertEquals(0, reader.b()); // four skipped bytes
        assertFalse(reader.a("WEBP"));
    }
}
