/*
 * Stand-in for blankj utilcode's StringUtils, obfuscated as t0: a(resId) = getString.
 */
package com.blankj.utilcode.util;

public final class t0 {
    public static String a(int resId) {
        return Utils.getApp().getString(resId);
    }
}
