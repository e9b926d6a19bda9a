package com.quaveza.gcenter.sdk.entities;

import java.util.Map;

/** The logged-in user the SDK hands the game. */
public class GCUserInfo {
    public String appId;
    public String platform;
    public String ticket;
    public String uid;
    public boolean isGuest;
    public Map<String, String> ext = new java.util.HashMap<>();

    public GCUserInfo(String appId, String platform) {
        this.appId = appId;
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "GCUserInfo{appId=" + appId + ", platform=" + platform + ", uid=" + uid + ", isGuest=" + isGuest + "}";
    }
}
