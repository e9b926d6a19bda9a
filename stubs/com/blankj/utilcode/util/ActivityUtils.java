/*
 * Stand-in for blankj utilcode's ActivityUtils (served only as an AAR): the activities that Utils
 * tracks, the top one, starting an activity from it (or from the Application in a new task),
 * finishing the activities above one, and the activity of a context.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    public static Activity getTopActivity() {
        Utils.getApp();
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** False when nothing can take the intent. */
    public static boolean startActivity(Intent intent) {
        if (intent == null || intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            return false;
        }
        start(intent);
        return true;
    }

    public static void startActivity(Class<? extends Activity> cls) {
        start(new Intent(Utils.getApp(), cls));
    }

    public static void startActivity(Class<? extends Activity> cls, int enterAnim, int exitAnim) {
        startActivity(cls);
        Activity top = getTopActivity();
        if (top != null) {
            top.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private static void start(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Finishes the activities above the given one. */
    public static boolean finishToActivity(Activity activity, boolean isLoadAnim) {
        List<Activity> list = getActivityList();
        for (int i = list.indexOf(activity) + 1; i > 0 && i < list.size(); i++) {
            list.get(i).finish();
        }
        return list.contains(activity);
    }

    public static List<Activity> getActivityList() {
        Utils.getApp();
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
