/*
 * Stand-in for blankj utilcode's ColorUtils (served only as an AAR): a colour of the app.
 */
package com.blankj.utilcode.util;

public final class ColorUtils {
    public static int getColor(int resId) {
        return Utils.getApp().getColor(resId);
    }
}
