package com.quaveza.gcenter.common.provider;

import com.quaveza.gcenter.sdk.GCenterSDK;

/** The SDK's side of the H5 runtime: web pages open in the host app's web page activity. */
public class GCQAppBridge implements com.norvarel.qu.open.IH5LocaleBridge {
    /** The host's web page activity, found by name; null when the host has none. */
    static final String HOST_WEB_ACTIVITY = "org.cocos2dx.javascript.h5.WebPageActivityApp";

    @Override
    public Class getWebViewActivityClass(int engine) {
        try {
            return Class.forName(HOST_WEB_ACTIVITY, false, GCenterSDK.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
