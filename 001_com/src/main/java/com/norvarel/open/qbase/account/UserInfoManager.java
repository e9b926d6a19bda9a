package com.norvarel.open.qbase.account;

import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;

/**
 * The signed-in member, kept across restarts; {@link UserInfoModel#EMPTY} when signed out.
 */
public class UserInfoManager {
    private static final String KEY_USER_INFO = "key_qbase_user_info";
    private static UserInfoModel sUserInfo;

    public static synchronized void updateUserInfo(UserInfoModel userInfo) {
        sUserInfo = userInfo == null ? UserInfoModel.EMPTY : userInfo;
        if (App.get() != null) {
            PreferenceUtil.putString(App.get(), KEY_USER_INFO, JSONUtils.toJSON(sUserInfo));
        }
    }

    public static synchronized UserInfoModel getUserInfo() {
        if (sUserInfo == null && App.get() != null) {
            sUserInfo = JSONUtils.toObj(PreferenceUtil.getString(App.get(), KEY_USER_INFO, ""), UserInfoModel.class);
        }
        return sUserInfo == null ? UserInfoModel.EMPTY : sUserInfo;
    }

    /**
     * Signed in: a member with a token.
     */
    public static boolean hasLogin() {
        UserInfoModel userInfo = getUserInfo();
        return !TextUtils.isEmpty(userInfo.getMemberId()) && !TextUtils.isEmpty(userInfo.getToken());
    }
}
