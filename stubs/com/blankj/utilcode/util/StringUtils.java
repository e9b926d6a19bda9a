/*
 * Stand-in for blankj utilcode's StringUtils (served only as an AAR): getString reads a string
 * resource of the app.
 */
package com.blankj.utilcode.util;

public final class StringUtils {
    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
