package com.lanrorex.basebiz.utils;

import com.blankj.utilcode.util.o0;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return o0.b();
    }

    public static int getScreenHeight() {
        return o0.e();
    }
}
