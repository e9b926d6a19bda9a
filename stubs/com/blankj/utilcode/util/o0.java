/*
 * Stand-in for blankj utilcode's ScreenUtils, obfuscated as o0: b() = screen width, e() = screen
 * height, f() = the app's screen width, in pixels.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class o0 {
    private static Point size() {
        Point point = new Point();
        ((WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static int b() {
        return size().x;
    }

    public static int e() {
        return size().y;
    }

    public static int f() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
