package com.quaveza.gcenter.common.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.quaveza.gcenter.login.helper.LoginHelper;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;

import java.util.HashMap;

/**
 * The game centre's own login pages: WeChat login, the account login page (also used for test
 * accounts) and the withdraw authorisation.
 */
public class QtrBridge {
    private TestLoginDialog loginDialog;
    private boolean testLogin;
    private IBase1CallBack<String> loginCallBack;

    /** Opens the account page for a test account; its login goes on as a test login. */
    public void testLogin() {
        Activity activity = AppLifeBroker.ins().getCurrentActivity();
        if (activity == null) {
            GCPlatformCallBack.get().loginCallBack(3001, "无可用页面", null);
            return;
        }
        testLogin = true;
        showLoginPage(activity);
    }

    /**
     * way "0" logs in with WeChat when it is installed; "1", "" (or WeChat missing) open the
     * account page. callBack, when given, hears 3000 once the login went through.
     */
    public void officialLogin(Activity activity, String way, IBase1CallBack<String> callBack) {
        testLogin = false;
        loginCallBack = callBack;
        if (TextUtils.equals("0", way) && LoginHelper.checkWeChatInstalled(activity)) {
            LoginHelper.doWxLogin(activity);
        } else {
            showLoginPage(activity);
        }
    }

    public boolean isTestLogin() {
        return testLogin;
    }

    /** Called once a login page's login went through. */
    public void onLoginSuccess() {
        GCViewTools.dismissDialogSafe(loginDialog);
        loginDialog = null;
        if (loginCallBack != null) {
            loginCallBack.onCallBack(3000, "登录成功");
            loginCallBack = null;
        }
    }

    /**
     * Withdrawals need a logged-in, non-guest account; the account itself is the one the money
     * goes to (select way 1).
     */
    public void authWithdraw(Activity activity, int type, int amount, IAuthCallback callback) {
        if (callback == null) {
            return;
        }
        if (!GCUserInfoManager.get().isLogin() || GCUserInfoManager.get().isPlatGuest()) {
            callback.failure(-1, "请先登录");
        } else if (amount <= 0) {
            callback.failure(-2, "提现金额错误");
        } else {
            HashMap<String, String> ext = new HashMap<>();
            ext.put("type", String.valueOf(type));
            ext.put("amount", String.valueOf(amount));
            String name = GCUserInfoManager.get().getWechatNickname();
            callback.success(1, TextUtils.isEmpty(name) ? GCUserInfoManager.get().getMemberId() : name, ext);
        }
    }

    private void showLoginPage(Activity activity) {
        GCViewTools.dismissDialogSafe(loginDialog);
        loginDialog = new TestLoginDialog(activity, () -> {
            GCViewTools.dismissDialogSafe(loginDialog);
            loginDialog = null;
            GCPlatformCallBack.get().loginCallBack(3001, "取消登录", null);
        });
        GCViewTools.showDialog(loginDialog);
    }
}
