/*
 * Stand-in for the Sigmob WindAds ad SDK (not served): the app's id and key for the SDK.
 */
package com.sigmob.windad;

public class WindAdOptions {
    final String appId;
    final String appKey;

    public WindAdOptions(String appId, String appKey, boolean debug) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
