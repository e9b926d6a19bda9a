package com.quaveza.gcenter.common.utils.point;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity on top (the last one resumed). */
public class TimeRecordUtil implements Application.ActivityLifecycleCallbacks {
    private static final TimeRecordUtil INSTANCE = new TimeRecordUtil();
    private WeakReference<Activity> top = new WeakReference<>(null);
    private Application registered;

    public static TimeRecordUtil getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (registered != application) {
            registered = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public WeakReference<Activity> getTopActivity() {
        return top;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
