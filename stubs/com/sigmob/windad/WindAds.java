/*
 * Stand-in for the Sigmob WindAds ad SDK (not served; no ad service here): it starts when given
 * an app id and key.
 */
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        return !TextUtils.isEmpty(options.appId) && !TextUtils.isEmpty(options.appKey);
    }
}
