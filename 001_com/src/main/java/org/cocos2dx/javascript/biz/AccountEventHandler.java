/*
 * Process-wide singleton that reacts to account events from AccountManager once start is called.
 * Event type 4 takes the logout path: sign out of the game-center SDK, clear invite data, remove
 * the push alias and open the login screen. Login events restart invite observation and track the
 * last user id, so the script side is told when the user changes. They also start the ad SDK if
 * the main activity exists, set the push alias after a delay and report the login.
 */
package org.cocos2dx.javascript.biz;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.mob.pushsdk.MobPush;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.QttSDK;
import org.cocos2dx.javascript.bridge.Js;
import org.cocos2dx.javascript.invite.SceneHelper;
import org.cocos2dx.javascript.route.Navigator;

public class AccountEventHandler {
    /**
     * Created eagerly. The private constructor keeps this the only instance.
     */
    private static final AccountEventHandler sInstance = new AccountEventHandler();

    private AccountEventHandler() {

    }

    public static AccountEventHandler get() {
        return sInstance;
    }


    /**
     * Empty until the first login event; each later login is compared against it.
     */
    private String userUid = "";


    public void start() {
        LogUtils.i("AccountEventHandler start", ProcessUtils.getCurrentProcessName(), AccountManager.getInstance());


        AccountManager.getInstance().observeAccountEvent(userAccountEventObserver);
    }


    private final Observer<UserAccountEvent> userAccountEventObserver = new Observer<UserAccountEvent>() {
        @Override
        public void onChanged(UserAccountEvent userAccountEvent) {
            if (userAccountEvent.eventType == 4) {
                GCenterSDK.getInstance().logout();
                // 用户注销
                clearUserData();
                //注销魔耳推送
                MobPush.deleteAlias();
                Navigator.gotoLoginActivity();
            } else if (userAccountEvent.isLoginEvent()) {
                // 用户登录或者初始化

                if (AppManager.isFirstOpen()) {
                    AppManager.setFirstOpen(false);
                }

                SceneHelper.observeInvitationData();

                // The first login only records the uid. After that, a different uid (A then B) is
                // stored and userInfoChange is sent to the script side, while logging in again as
                // A sends nothing.
                if (ObjectUtils.isEmpty(userUid)) {
                    userUid = userAccountEvent.user.getUid();
                } else {
                    if (!ObjectUtils.equals(userUid, userAccountEvent.user.getUid())) {
                        userUid = userAccountEvent.user.getUid();

                        Js.sendSystemEvent("userInfoChange");
                    }
                }
                // Skipped while the main activity instance is unset, so the ad SDK starts only on
                // a login that arrives while that activity exists.
                if (AppActivity.sInstance != null) {
                    QttSDK.initQttSDK(AppActivity.sInstance);
                }

                // 延时5秒再设置推送别名
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    public void run() {
                        // Login is checked again after the 5-second delay because the user may
                        // have logged out in between. The uid is read fresh from AccountManager,
                        // not from the event.
                        if (AccountManager.getInstance().isUserLogin()) {
                            //设置魔耳推送别名
                            Log.e("BaseApplication", "消息-开始设置mob push别名");
                            MobPush.setAlias(AccountManager.getInstance().getAccountInfo().getUid());
                        }
                    }

                }, 5000);


                //上报登录成功
                GCReportInfo info = new GCReportInfo.Builder()
                        .setInfoType("sdk_login_success")
                        .setOpenId(AccountManager.getInstance().getAccountInfo().getOpen_id())
                        .build();

                // Reports the login using the open id of the current account from AccountManager,
                // not from the event.
                GCenterSDK.getInstance().reportInfo(info);
            }
        }
    };

    /**
     * Only the invite scene data is cleared. userUid is kept, so the next login is compared
     * against the previous user.
     */
    private void clearUserData() {
        SceneHelper.clear();
    }
}
