/*
 * Stand-in for blankj utilcode's ResourceUtils (served only as an AAR): a drawable of the app.
 */
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class ResourceUtils {
    public static Drawable getDrawable(int resId) {
        return Utils.getApp().getDrawable(resId);
    }
}
