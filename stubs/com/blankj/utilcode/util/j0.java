/*
 * Stand-in for blankj utilcode's ResourceUtils, obfuscated as j0: a(resId) = getDrawable.
 */
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class j0 {
    public static Drawable a(int resId) {
        return Utils.getApp().getDrawable(resId);
    }
}
