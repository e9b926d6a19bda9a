package com.quaveza.gcenter.common.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

/**
 * Hands the application's own callbacks to the market platform's SDK. With no market platform in
 * this build (see PlatformFactory) there is nobody to hand them to; the calls are only logged.
 */
public class GCPlatformProxy {
    private static final GCPlatformProxy INSTANCE = new GCPlatformProxy();

    public static GCPlatformProxy get() {
        return INSTANCE;
    }

    public void onProxyAttachBaseContext(Context base) {
        log("attachBaseContext");
    }

    public void onProxyCreate(Application application) {
        log("onCreate");
    }

    public void onProxyConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    private void log(String what) {
        if (PlatformFactory.get().getPlatform() == null) {
            Log.i("GCenterSdkLog", "platform proxy " + what + ": no market platform");
        }
    }
}
