/*
 * Holds the invitation parameters that a deep-link scene delivers and uses them at login.
 * setInvitationData stores the map and posts it on a sticky event-bus key, and
 * observeInvitationData subscribes to that key once. Each event triggers a check that auto-logs-in
 * an already logged-in user whose invite code was never sent. addLoginParams copies the invite
 * code and source into the login request params and marks the code as sent, which stops that later
 * auto-login.
 */
package org.cocos2dx.javascript.invite;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;

import java.util.Map;

import org.cocos2dx.javascript.biz.UserModel;

public class SceneHelper {
    /**
     * Guards observeInvitationData so the sticky observer is registered a single time.
     */
    private static volatile boolean isObserved;//只绑定一次

    /**
     * Set by addLoginParams once the invite code has gone out and never reset here, so
     * checkSendInviteCode skips auto-login after that.
     */
    private static volatile boolean isSendInviteCode;
    public static final String URL_PARAM_INVITE_CODE = "inviteCode";
    public static final String URL_PARAM_FROM = "from";

    private static Map<String, Object> sceneMap;
    private static String EVENTBUS_INVITATION_KEY = "EVENTBUS_INVITATION_KEY";

    /**
     * 添加登录注册邀请参数
     */
    public static void addLoginParams(@NonNull Map<String, String> params) {
        // Each value is read only when the map exists and the key maps to non-null, and is null
        // otherwise. For example, a map holding only inviteCode=A1 gives inviteCode "A1" and from
        // null.
        String inviteCode = sceneMap != null && sceneMap.get(URL_PARAM_INVITE_CODE) != null ? sceneMap.get(URL_PARAM_INVITE_CODE).toString() : null;
        String from = sceneMap != null && sceneMap.get(URL_PARAM_FROM) != null ? sceneMap.get(URL_PARAM_FROM).toString() : null;
        if (ObjectUtils.isNotEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
            // from is put even when it is null, as long as an invite code exists.
            params.put("from", from);
            isSendInviteCode = true;
        }

    }

    public static void clear() {
        sceneMap = null;
    }

    /**
     * 获取邀请链接Host
     */
    public static String getAppLinkHost() {
        try {
            ApplicationInfo appInfo = AppManager.getApp().getPackageManager().getApplicationInfo(
                    AppManager.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Reads the MOBLINK_HOST entry from the application's manifest meta-data. If the
            // lookup throws, the catch falls through to an empty string.
            return appInfo.metaData.getString("MOBLINK_HOST");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static void observeInvitationData() {
        if (!isObserved) {
            isObserved = true;
            // Sticky and forever: an observer registered after setInvitationData still receives
            // the last posted map, and it is never removed.
            LiveEventBus.get(EVENTBUS_INVITATION_KEY).observeStickyForever(new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    LogUtils.w("SceneListener", "收到回到");
                    checkSendInviteCode();
                }
            });
        }
    }

    public static void setInvitationData(Map<String, Object> map) {
        sceneMap = map;
        // The map is stored before posting, so the observer's checkSendInviteCode reads the new
        // values.
        LiveEventBus.get(EVENTBUS_INVITATION_KEY).post(map);

    }

    /**
     * 检查是否需要发送邀请码
     */
    private static void checkSendInviteCode() {
        String inviteCode = sceneMap != null && sceneMap.get(URL_PARAM_INVITE_CODE) != null ? sceneMap.get(URL_PARAM_INVITE_CODE).toString() : null;
        if (!isSendInviteCode && AccountManager.getInstance().isUserLogin() && ObjectUtils.isNotEmpty(inviteCode)) {//如果用户在app内直接登陆则需要发送邀请码 并且此前没有发送过邀请码
            new UserModel().autoLogin();
        }
    }

}
