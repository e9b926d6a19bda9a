/*
 * Stand-in for the InnoSecure native sealing of request data (device security, not rebuilt): the
 * native library is not present, so the data is handed back as it was given, unsealed (its UTF-8
 * bytes).
 */
package com.norvarel.framework.core.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class InnoSecureCoreUtils {

    public static byte[] secureSo(Context context, String cid, String packageName, String plain) {
        return plain.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] secureSo(Context context, String cid, String b64Key, String packageName, String plain) {
        return plain.getBytes(StandardCharsets.UTF_8);
    }
}
