/*
 * Stand-in for blankj utilcode's ToastUtils (methods obfuscated): d(text) = showShort, on the
 * main thread.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    public static void d(CharSequence text) {
        ThreadUtils.a(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
