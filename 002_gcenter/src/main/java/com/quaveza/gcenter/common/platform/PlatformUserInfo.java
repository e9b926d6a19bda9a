package com.quaveza.gcenter.common.platform;

/** The user a platform login hands over: its uid and token, and whether it is a guest or test account. */
public class PlatformUserInfo {
    private String uid;
    private String token;
    private boolean guest;
    private boolean test;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    @Override
    public String toString() {
        return "PlatformUserInfo{uid='" + uid + "', guest=" + guest + ", test=" + test + "}";
    }
}
