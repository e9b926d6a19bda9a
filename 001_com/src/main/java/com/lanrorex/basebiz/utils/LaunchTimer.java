/*
 * Logs the milliseconds since the last startRecord call. sTime is shared static state, so if
 * startRecord has not run, the elapsed value counts from epoch zero.
 */
package com.lanrorex.basebiz.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

/**
 * 启动耗时记录工具
 */
public class LaunchTimer {
    private static final String TAG = "LaunchTimer";
    private static long sTime;

    public static void startRecord() {
        sTime = System.currentTimeMillis();
    }

    public static void endRecord() {
        LogUtils.i(TAG, String.format("执行耗时：%s", System.currentTimeMillis() - sTime));
    }

    public static void addRecord(@NonNull Object... msg) {
        // Logs the elapsed text followed by the whole msg array as one extra element.
        LogUtils.i(TAG, new Object[]{String.format("执行耗时：%s", System.currentTimeMillis() - sTime), msg});
    }
}
