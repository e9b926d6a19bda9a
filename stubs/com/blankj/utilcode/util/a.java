/*
 * Stand-in for blankj utilcode's ActivityUtils, obfuscated as a in the build the app uses:
 * f() = top activity, f(cls) = start, c(cls, enter, exit) = start with transition, b(intent) =
 * start (false when nothing can take it), b(activity, false) = finish the activities above it,
 * c() = the open activities, a(context) = the activity of a context.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public static Activity f() {
        return ActivityUtils.getTopActivity();
    }

    public static void f(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(new Intent(Utils.getApp(), cls));
    }

    public static void c(Class<? extends Activity> cls, int enterAnim, int exitAnim) {
        f(cls);
        Activity top = f();
        if (top != null) {
            top.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static boolean b(Intent intent) {
        if (intent == null || intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            return false;
        }
        ActivityUtils.startActivity(intent);
        return true;
    }

    public static void b(Activity activity, boolean isLoadAnim) {
        List<Activity> list = c();
        for (int i = list.indexOf(activity) + 1; i > 0 && i < list.size(); i++) {
            list.get(i).finish();
        }
    }

    public static List<Activity> c() {
        Utils.getApp();
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
