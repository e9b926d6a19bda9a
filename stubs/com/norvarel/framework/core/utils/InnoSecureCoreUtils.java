/*
 * Stand-in for the InnoSecure native sealing of request data (device security, not rebuilt): the
 * native library is not present, so nothing is sealed and the answer is null, which callers
 * treat as "could not seal".
 */
package com.norvarel.framework.core.utils;

import android.content.Context;

public class InnoSecureCoreUtils {

    public static byte[] secureSo(Context context, String cid, String packageName, String plain) {
        return null;
    }

    public static byte[] secureSo(Context context, String cid, String b64Key, String packageName, String plain) {
        return null;
    }
}
