package com.quaveza.gcenter.common.platform;

import android.app.Activity;

import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

/** A login platform (the game centre's own, or a market's) as the wrapper drives it. */
public interface IPlatform {
    void init(Activity activity, IPlatformCallBack callBack);

    void login();

    void logout();

    /** True when the platform handles exit itself; false lets the SDK show its exit dialog. */
    boolean exitGame();

    void reportRoleInfo(GCReportInfo reportInfo);

    void gcLoginSuccess();

    void gcLogoutSuccess();

    /** Activity callbacks the platform wants, or null. */
    IActivityListener getActivityListener();
}
