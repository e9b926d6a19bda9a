/*
 * Stand-in for blankj utilcode's IntentUtils, obfuscated as y: e(pkg) = the launch intent of an
 * installed app, null when it is not installed.
 */
package com.blankj.utilcode.util;

import android.content.Intent;

public final class y {
    public static Intent e(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
