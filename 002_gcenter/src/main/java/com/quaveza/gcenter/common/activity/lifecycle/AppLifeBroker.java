package com.quaveza.gcenter.common.activity.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows the app's activities: the current one, and cold start / foreground / background. */
public class AppLifeBroker implements Application.ActivityLifecycleCallbacks {
    private static final AppLifeBroker INSTANCE = new AppLifeBroker();
    private final List<AppLifeListener> listeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private int started;
    private boolean coldStarted;

    public static AppLifeBroker ins() {
        return INSTANCE;
    }

    public void addListeners(AppLifeListener listener) {
        listeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        if (!coldStarted) {
            coldStarted = true;
            for (AppLifeListener listener : listeners) {
                listener.onColdStart();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = new WeakReference<>(activity);
        if (started++ == 0) {
            for (AppLifeListener listener : listeners) {
                listener.onMoveForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (AppLifeListener listener : listeners) {
                listener.onMoveBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
