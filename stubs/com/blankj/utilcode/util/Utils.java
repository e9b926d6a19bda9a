/*
 * Stand-in for blankj utilcode's Utils (a custom build of the library, not served): the running
 * Application, found through the framework, and the activities it has open; listeners told when
 * the app goes to the background (no activity started) and comes back.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Utils {
    private static Application sApp;
    static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();
    static final Set<OnAppStatusChangedListener> STATUS_LISTENERS = new CopyOnWriteArraySet<>();
    private static int started;

    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    public static Application getApp() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
        if (app != sApp) {
            sApp = app;
            ACTIVITIES.clear();
            started = 0;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.add(a); }
                public void onActivityStarted(Activity a) {
                    if (started++ == 0) {
                        for (OnAppStatusChangedListener l : STATUS_LISTENERS) l.onForeground(a);
                    }
                }
                public void onActivityResumed(Activity a) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) {
                    if (--started == 0) {
                        for (OnAppStatusChangedListener l : STATUS_LISTENERS) l.onBackground(a);
                    }
                }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
            });
        }
        return app;
    }
}
