package com.lanrorex.basebiz.utils;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
