/*
 * Stand-in for blankj utilcode's ColorUtils, obfuscated as q: a(resId) = getColor.
 */
package com.blankj.utilcode.util;

public final class q {
    public static int a(int resId) {
        return Utils.getApp().getColor(resId);
    }
}
