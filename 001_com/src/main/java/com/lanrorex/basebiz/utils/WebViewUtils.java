/*
 * From API 28, each non-main process gets its own WebView data directory named by the process
 * name, which must be set before WebView is used there.
 */
package com.lanrorex.basebiz.utils;

import android.os.Build;
import android.webkit.WebView;

import com.blankj.utilcode.util.ProcessUtils;

/**
 * WebView初始化
 */
public class WebViewUtils {
    public static void setWebViewDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!ProcessUtils.isMainProcess()) {
                // Failures, such as WebView already being in use, are printed and ignored.
                try {
                    WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
