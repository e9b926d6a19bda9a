package com.quaveza.gcenter.login;

import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;

/** Ends a login made on one of the game centre's own pages and hands it to the platform callback. */
public class GCLoginManager {
    private static final GCLoginManager INSTANCE = new GCLoginManager();

    public static GCLoginManager get() {
        return INSTANCE;
    }

    /**
     * @param loginType how the user logged in (1 account, 4 WeChat), reported in GCUserInfo.ext
     */
    public void handleLoginSuccess(int loginType, String memberId, String token, boolean isTest) {
        GCUserInfoManager.get().setLoginType(loginType);
        PlatformUserInfo userInfo = new PlatformUserInfo();
        userInfo.setUid(memberId);
        userInfo.setToken(token);
        userInfo.setTest(isTest);
        PlatformFactory.get().getQtrBridge().onLoginSuccess();
        GCPlatformCallBack.get().loginCallBack(3000, "登录成功", userInfo);
    }
}
