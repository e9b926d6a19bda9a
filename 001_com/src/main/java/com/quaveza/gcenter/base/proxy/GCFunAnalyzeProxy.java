package com.quaveza.gcenter.base.proxy;

import android.app.Application;

/**
 * The SDK's analytics modules. Umeng is started by the app itself, and crash reporting (Bugly) is
 * not packaged, so there is nothing to start here.
 */
public class GCFunAnalyzeProxy {
    private static final GCFunAnalyzeProxy INSTANCE = new GCFunAnalyzeProxy();

    public static GCFunAnalyzeProxy get() {
        return INSTANCE;
    }

    public void initUM(Application application) {
    }

    public void initBugLy(Application application) {
    }
}
