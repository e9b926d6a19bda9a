package com.quaveza.gcenter.common.platform;

/** What a platform reports back to the SDK. */
public interface IPlatformCallBack {
    void initCallBack(int code, String msg);

    void loginCallBack(int code, String msg, PlatformUserInfo userInfo);

    void logoutCallBack(int code, String msg);

    void exitCallBack(int code, String msg);
}
