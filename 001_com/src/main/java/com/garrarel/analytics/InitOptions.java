/*
 * Fluent settings for GrowthAnalytics.init: each setter stores one value and returns this as
 * InitOptions, and isDebug becomes GrowthAnalytics.testMode there.
 */
package com.garrarel.analytics;

public class InitOptions extends BaseOptions {

    private String userId;

    private String appKey;

    private String appSecret;

    private boolean debug;

    private String channel;

    /**
     * setEnabled is inherited and returns BaseOptions, so call it last or cast the result when
     * chaining.
     */
    public InitOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public InitOptions setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public InitOptions setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Turning this on makes init set testMode, which marks requests with is_test 1 and triggers
     * credential validation.
     */
    public InitOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public InitOptions setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
