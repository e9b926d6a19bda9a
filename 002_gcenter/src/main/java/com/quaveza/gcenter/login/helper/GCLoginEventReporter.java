package com.quaveza.gcenter.login.helper;

import com.quaveza.gcenter.base.utils.EventUtils;

/** Events of the game centre's login pages. */
public class GCLoginEventReporter {
    private static final String CATEGORY = "NAGame/Login";

    public static void wxButtonClick() {
        EventUtils.trackEvent(CATEGORY, "login_wx", "click", null);
    }

    public static void bindPWdPageShow() {
        EventUtils.trackEvent(CATEGORY, "login_bind_pwd", "show", null);
    }

    public static void bindPWdClick() {
        EventUtils.trackEvent(CATEGORY, "login_bind_pwd", "click", null);
    }
}
