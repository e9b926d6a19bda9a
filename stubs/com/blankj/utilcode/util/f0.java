/*
 * Stand-in for blankj utilcode's PathUtils, obfuscated as f0: E() = the app's internal cache path.
 */
package com.blankj.utilcode.util;

public final class f0 {
    public static String E() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }
}
