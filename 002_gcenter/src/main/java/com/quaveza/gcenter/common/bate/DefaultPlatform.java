package com.quaveza.gcenter.common.bate;

import android.app.Activity;

import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.platform.IPlatform;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

import java.lang.ref.WeakReference;

/**
 * The game centre's own platform (no market SDK): a stored account logs in again at once,
 * otherwise the account page opens; logout and exit are left to the SDK.
 */
public class DefaultPlatform implements IPlatform {
    private IPlatformCallBack callBack;
    private WeakReference<Activity> activityRef;

    @Override
    public void init(Activity activity, IPlatformCallBack callBack) {
        this.activityRef = new WeakReference<>(activity);
        this.callBack = callBack;
    }

    @Override
    public void login() {
        if (UserInfoManager.hasLogin()) {
            UserInfoModel model = UserInfoManager.getUserInfo();
            PlatformUserInfo userInfo = new PlatformUserInfo();
            userInfo.setUid(model.getMemberId());
            userInfo.setToken(model.getToken());
            userInfo.setGuest(model.isGuestMode());
            userInfo.setTest(model.isTest());
            callBack.loginCallBack(3000, "登录成功", userInfo);
            return;
        }
        Activity activity = activityRef != null ? activityRef.get() : null;
        PlatformFactory.get().getQtrBridge().officialLogin(activity != null ? activity : AppLifeBroker.ins().getCurrentActivity(), "", null);
    }

    @Override
    public void logout() {
        callBack.logoutCallBack(4000, "退出登录成功");
    }

    @Override
    public boolean exitGame() {
        return false;
    }

    @Override
    public void reportRoleInfo(GCReportInfo reportInfo) {
        // Role info goes to a market SDK; the game centre's own report is GameReportHandler's.
    }

    @Override
    public void gcLoginSuccess() {
    }

    @Override
    public void gcLogoutSuccess() {
    }

    @Override
    public IActivityListener getActivityListener() {
        return null;
    }
}
