package org.cocos2dx.javascript;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;

/**
 * Starts the game-centre SDK on an activity. While canSendLoginNotify is set, the SDK's next login
 * result is posted once as QTT_LOGIN_CALLBACK: the GCUserInfo on success (3000), else null.
 */
public class QttSDK {

    private static final int LOGIN_SUCCESS = 3000;

    public static volatile boolean canSendLoginNotify = false;

    private static final IGCCallBack CALLBACK = new IGCCallBack() {
        @Override
        public void initCallBack(int code, String msg) {
            LogUtils.i("QttSDK", "init", code, msg);
        }

        @Override
        public void loginCallBack(int code, String msg, GCUserInfo userInfo) {
            LogUtils.i("QttSDK", "login", code, msg);
            if (canSendLoginNotify) {
                canSendLoginNotify = false;
                LiveEventBus.get("QTT_LOGIN_CALLBACK").post(code == LOGIN_SUCCESS ? userInfo : null);
            }
        }

        @Override
        public void logoutCallBack(int code, String msg) {
            LogUtils.i("QttSDK", "logout", code, msg);
        }

        @Override
        public void exitCallBack(int code, String msg) {
            LogUtils.i("QttSDK", "exit", code, msg);
        }
    };

    public static void initQttSDK(Activity activity) {
        GCenterSDK.getInstance().init(activity, CALLBACK);
    }
}
