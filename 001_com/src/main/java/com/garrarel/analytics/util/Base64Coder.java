package com.garrarel.analytics.util;

import android.util.Base64;

public class Base64Coder {
    /**
     * Base64 with android.util.Base64 flags (2 = NO_WRAP).
     */
    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }
}
