/*
 * Stand-in for blankj utilcode's IntentUtils (served only as an AAR): the launch intent of an
 * installed app, null when it is not installed.
 */
package com.blankj.utilcode.util;

import android.content.Intent;

public final class IntentUtils {
    public static Intent getLaunchAppIntent(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
