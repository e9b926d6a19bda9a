package org.cocos2dx.javascript.biz;

import com.lanrorex.basebiz.storage.sp.AppSPHolder;

/**
 * App flags kept in the "appinfo" preferences.
 */
public class AppSpHelper {

    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";

    public static boolean isAgreementAccepted() {
        return AppSPHolder.AppInfoSp.getBoolean(KEY_AGREEMENT_ACCEPTED, false);
    }

    public static void setAcceptAgreement(boolean accepted) {
        AppSPHolder.AppInfoSp.put(KEY_AGREEMENT_ACCEPTED, accepted);
    }
}
