package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;

/** Closes the app: every activity of the current task is finished. */
public class GCActivityManager {
    private static final GCActivityManager INSTANCE = new GCActivityManager();

    public static GCActivityManager getInstance() {
        return INSTANCE;
    }

    public void closeApp() {
        Activity activity = AppLifeBroker.ins().getCurrentActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
