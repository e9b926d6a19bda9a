/*
 * Stand-in for blankj utilcode's StringUtils under its readable name (other callers use t0).
 */
package com.blankj.utilcode.util;

public final class StringUtils {
    public static String getString(int resId) {
        return t0.a(resId);
    }
}
