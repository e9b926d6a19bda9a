/*
 * Stand-in for blankj utilcode's SizeUtils (methods obfuscated): a(dp) = dp2px.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {
    public static int a(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
