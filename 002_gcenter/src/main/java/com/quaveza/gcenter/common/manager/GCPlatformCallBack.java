/*
 * Turns callbacks from the platform SDK for init, login, logout and exit into calls on a single
 * registered IGCCallBack, with extra listeners also told about logout, login success and token
 * expiry. A successful platform login starts a chain of requests: the platform token goes straight
 * to getGToken, or is first swapped through marketGetToken. After that come getTicket, getOpenId
 * only for test users, and handelLoginSuccess. Each failing step ends in handleLoginFail, which
 * passes a code with a null user to the callback and reports the failure. A single shared instance
 * holds the activity, callback and listeners, so init must run before a login result arrives,
 * because every request needs the activity.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.debug.GCDebugHelper;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCMarketTokenModel;
import com.quaveza.gcenter.common.beans.GCOpenIdModel;
import com.quaveza.gcenter.common.beans.GTicketModel;
import com.quaveza.gcenter.common.beans.GTokenModel;
import com.quaveza.gcenter.common.notice.GCNoticeManager;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCQueryUtils;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One shared instance, reached through get(), receives every callback from the platform layer, so
 * the callback, activity and listener fields are shared by all callers.
 */
public class GCPlatformCallBack implements IPlatformCallBack {

    /**
     * Null until init is called; each forward checks for null, so events that arrive earlier are
     * only logged and reported.
     */
    private IGCCallBack callBack = null;
    /**
     * Used as the context for every API request in the login chain; while it is null, getGToken,
     * getTicket and getOpenId each fail at once with 3001.
     */
    private Activity activity = null;
    /**
     * Extra listeners that receive logout codes, -10001 on token expiry and 3000 on login success;
     * the list allows duplicates, so a listener added twice is called twice and remove drops one
     * copy per call.
     */
    private List<IBase1CallBack<String>> platformCallbacks = new ArrayList<>();
    /**
     * The single listener set through init; it is always called before the listeners in the list.
     */
    private IBase1CallBack<String> platformListener;

    /**
     * Only set to true; nothing in this class sets it back to false.
     */
    private boolean platInitialized = false;

    public boolean isPlatInitialized() {
        return platInitialized;
    }

    @Override
    public void initCallBack(int errCode, String msg) {
        // A later init callback with a failure code leaves an earlier true in place, although the
        // failure is still reported and forwarded.
        if (2000 == errCode) {
            platInitialized = true;
        }
        LogUtils.i("GCenterSdkLog-callback",
                "GCenterChannelInitCallBack  code:" + errCode + "  msg:" + msg);
        GBaseReport.reportGCSDKCommonEvent("gcenter_init", (errCode == 2000) ? "success" : "failure");
        if (callBack != null) {
            callBack.initCallBack(errCode, msg);
        }
    }

    @Override
    public void loginCallBack(int code, String msg, PlatformUserInfo userInfo) {
        LogUtils.i("GCenterSdkLog-callback",
                "GCenterChannelLoginCallBack  code:" + code + "  msg:" + msg + " userInfo:" + userInfo);
        // A 3000 code with a null userInfo does not take this branch and ends in the final else as
        // a 3001 failure.
        if (code == 3000 && userInfo != null) {
            // With the market tag "qtt" the platform token is used directly as the member token;
            // any other tag first swaps the platform user for a member token through
            // marketGetToken.
            if (TextUtils.equals(GCConfigManager.getMarketTag(), "qtt")) {
                GCUserInfoManager.get().setPlatUserInfo(userInfo);
                UserInfoModel userInfoModel = new UserInfoModel();
                userInfoModel.setMemberId(userInfo.getUid());
                userInfoModel.setToken(userInfo.getToken());
                userInfoModel.setGuestMode(userInfo.isGuest());
                userInfoModel.setTest(userInfo.isTest());
                UserInfoManager.updateUserInfo(userInfoModel);

                getGToken(userInfo.getToken(), userInfo.isGuest(), userInfo.isTest());
            } else {
                marketGetToken(userInfo);
            }
            // Runs as soon as the token request chain starts, before gtoken, ticket or openId have
            // succeeded.
            GCAttributionReporter.loginComplete();
        } else if (code == 3002) {
            handleLoginFail(code, msg, "渠道登录失败，初始化未完成");
        } else {
            handleLoginFail(3001, "渠道登录失败", "[" + code + "]渠道登录失败 : " + msg);
        }
    }

    @Override
    public void logoutCallBack(int code, String msg) {
        LogUtils.i("GCenterSdkLog-callback",
                "GCenterChannelLogoutCallBack  code:" + code + "  msg:" + msg);
        // Only 4000 clears the stored user, member info and real-name state, but the callback and
        // every listener get the code whatever its value.
        if (code == 4000) {
            GCUserInfoManager.get().reset();
            UserInfoManager.updateUserInfo(UserInfoModel.EMPTY);
            GCRealCertManager.get().reset();
        }
        if (callBack != null) {
            callBack.logoutCallBack(code, msg);
        }
        if (platformListener != null) {
            platformListener.onCallBack(code, msg);
        }
        for (IBase1CallBack<String> callback : platformCallbacks) {
            callback.onCallBack(code, msg);
        }
    }

    @Override
    public void exitCallBack(int code, String msg) {
        LogUtils.i("GCenterSdkLog-callback",
                "GCenterSDKExitCallBack  code:" + code + "  msg:" + msg);
        if (callBack != null) {
            callBack.exitCallBack(code, msg);
        }
    }

    /**
     * 设置回调
     *
     * @param callBack
     */
    public void init(Activity context, IGCCallBack callBack, IBase1CallBack<String> listener) {
        // Each call replaces the activity, callback and single listener set by an earlier call;
        // the list filled by addPlatformCallback is left as it is.
        this.activity = context;
        this.callBack = callBack;
        this.platformListener = listener;
    }

    public void addPlatformCallback(IBase1CallBack<String> callback) {
        platformCallbacks.add(callback);
    }

    public void removePlatformCallback(IBase1CallBack<String> callback) {
        platformCallbacks.remove(callback);
    }

    //市场渠道token获取
    private void marketGetToken(PlatformUserInfo userInfo) {
        // The market response must carry a non-empty token; market_uid and market_token then
        // replace the uid and token on the platform user, while token and mid become the member
        // info.
        GBaseApi.getToken(activity, userInfo, new IRequestCallback<BasicResponse<GCMarketTokenModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCMarketTokenModel> response) {
                if (response == null || response.data == null || TextUtils.isEmpty(response.data.token)) {
                    handleLoginFail(3004, "令牌获取失败[EMT]", "[M]TOKEN返回RESPONSE空");
                } else {
                    userInfo.setUid(response.data.market_uid);
                    userInfo.setToken(response.data.market_token);
                    GCUserInfoManager.get().setPlatUserInfo(userInfo);
                    UserInfoModel userInfoModel = new UserInfoModel();
                    userInfoModel.setToken(response.data.token);
                    userInfoModel.setMemberId(response.data.mid);
                    userInfoModel.setTest(userInfo.isTest());
                    UserInfoManager.updateUserInfo(userInfoModel);

                    // Guest and test flags are passed as false here, so getTicket never takes the
                    // openId step on this path, even when the platform user is a test user.
                    getGToken(userInfoModel.getToken(), false, false);
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
                // -1 becomes 3003 and any other failure code becomes 3004, with the server code
                // kept in the description; the string constant is parsed back to the same int.
                if (e.code == -1) {
                    String ERR_CODE = "3003";
                    handleLoginFail(Integer.parseInt(ERR_CODE), "网络异常，令牌获取失败[NMT]", e.message);
                } else {
                    String ERR_CODE = "3004";
                    handleLoginFail(Integer.parseInt(ERR_CODE), "令牌获取失败[FMT]", "[" + e.code + "]" + e.message);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request is reported with the same 3003 code as a network failure.
                handleLoginFail(3003, "令牌获取失败[CMT]", "网络请求取消");
            }
        });
    }

    /**
     * 获取游戏中心gtoken
     *
     * @param token
     */
    public void getGToken(String token, boolean isGuest, boolean isTest) {
        // Public, so it can also be called outside the login callback; it still needs init to have
        // stored an activity first.
        if (activity != null) {
            GBaseApi.getGToken(activity, token, isGuest, new IRequestCallback<BasicResponse<GTokenModel>>() {
                @Override
                public void onSuccess(BasicResponse<GTokenModel> response) {
                    GQculogUtil.wBusiness("请求gtoken接口成功，返回数据为：");
                    GQculogUtil.wBusiness(JSONUtils.toJSON(response));

                    // Only a null response or null data fails here; an empty g_token is still
                    // stored and passed to getTicket.
                    if (response == null || response.data == null) {
                        GQculogUtil.wBusiness("请求gtoken接口返回数据异常");
                        handleLoginFail(3004, "令牌获取失败[EGT]", "[GC]TOKEN返回RESPONSE空");
                    } else {
                        LogUtils.i("GCenterSdkLog-token", "GetGToken >>> 成功");
                        GCUserInfoManager.get().setGToken(response.data.g_token);
                        getTicket(response.data.g_token, isTest);
                    }
                }

                @Override
                public void onFailed(BasicApiException e) {
                    GQculogUtil.wBusiness("请求gtoken接口是否，code为：" + e.code + "msg为:" + e.message);
                    // For 10001 the member info is cleared and the listeners hear -10001 first;
                    // handleLoginFail then passes the same -10001 to the callback, so listeners
                    // learn of the expiry before the caller does.
                    if (e.code == 10001) {// token 失效
                        LogUtils.i("GCenterSdkLog-token", "GetGToken >>> token 失效，请重新登录");
                        UserInfoManager.updateUserInfo(UserInfoModel.EMPTY);
                        if (platformListener != null) {
                            platformListener.onCallBack(-10001, "token失效");
                        }
                        for (IBase1CallBack<String> callback : platformCallbacks) {
                            callback.onCallBack(-10001, "token失效");
                        }
                        handleLoginFail(-10001, "token失效", e.message);
                    } else if (e.code == -1) {
                        String ERR_CODE = "3003";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "网络异常，令牌获取失败[NGT]", e.message);
                    } else {
                        String ERR_CODE = "3004";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "令牌获取失败[FGT]", "[" + e.code + "]" + e.message);
                    }
                }

                @Override
                public void onCancel() {
                    GQculogUtil.wBusiness("取消gtoken请求");
                    handleLoginFail(3003, "令牌获取失败[CGT]", "网络请求取消");
                }
            });
        } else {
            // Without an activity no request is sent and the login fails at once with 3001.
            GQculogUtil.wBusiness("上下文异常，无法发起gtoken请求");
            handleLoginFail(3001, "上下文状态异常", "令牌获取失败[GT]，ACTIVITY NULL");
        }

    }

    /**
     * 获取ticket
     *
     * @param g_token
     */
    private void getTicket(String g_token, boolean isTest) {
        if (activity != null) {
            // The wlx event is only reported when it is not yet consumed and both ids are
            // non-empty; either way the ticket request goes ahead.
            if (!GCmsConfigManager.get().isWlxConsumed() && !TextUtils.isEmpty(GCmsConfigManager.get().getWlxAppId()) && !TextUtils.isEmpty(GCmsConfigManager.get().getWlxSourceId())) {
                GBaseReport.reportWlxEvent("call", "10001", GCmsConfigManager.get().getWlxAppId(), GCmsConfigManager.get().getWlxSourceId(), "", "");
            }
            GQculogUtil.wBusiness("开始请求ticket接口");
            GBaseApi.getTicket(activity, g_token, new IRequestCallback<BasicResponse<GTicketModel>>() {
                @Override
                public void onSuccess(BasicResponse<GTicketModel> response) {
                    GQculogUtil.wBusiness("请求ticket接口成功，返回数据为：");
                    GQculogUtil.wBusiness(JSONUtils.toJSON(response));

                    if (response == null || response.data == null) {
                        GQculogUtil.wBusiness("请求ticket接口成功，返回数据为空");
                        handleLoginFail(3004, "令牌获取失败[ETT]", "[GC]TICKET返回RESPONSE空");
                        return;
                    }
                    LogUtils.i("GCenterSdkLog-token", "getTicket 成功：" + response.data);
                    GTicketModel ticket = response.data;

                    // The ticket is read from the "ticket" query parameter of the returned url;
                    // for example a url ending in "?ticket=abc" gives "abc", and a url without
                    // that parameter gives an empty value that leads to the 3007 branch.
                    String ticket_url = GCQueryUtils.parse(ticket.url).getParam("ticket");
                    if (!TextUtils.isEmpty(ticket_url)) {
                        // Login state is stored before either success path runs, so
                        // handelLoginSuccess and getOpenId see the user as logged in.
                        GCUserInfoManager.get().setHasShowFaceVerifyAlter(false);
                        GCUserInfoManager.get().setGTicket(ticket_url);
                        GCUserInfoManager.get().setLogin(true);
                        GCUserInfo gcUserInfo = new GCUserInfo(GCConfigManager.getAppId(), GCConfigManager.getConfig().APP_PLATFORM);
                        // Guest mode is read back from the stored member info; the market path
                        // never sets it, so for market logins it keeps the model's default.
                        gcUserInfo.isGuest = UserInfoManager.getUserInfo().isGuestMode();
                        gcUserInfo.ticket = ticket_url;
                        // Test users go through getOpenId before success; the listener calls below
                        // still run right after that request starts, so listeners can receive 3000
                        // while the callback later gets an openId failure.
                        if(isTest) {
                            getOpenId(gcUserInfo);
                        }else{
                            LogUtils.i("GCenterSdkLog-token", "getTicket 成功：" + gcUserInfo.toString());
                            handelLoginSuccess(gcUserInfo);
                        }

                        if (platformListener != null) {
                            platformListener.onCallBack(3000, "登录成功");
                        }
                        for (IBase1CallBack<String> callback : platformCallbacks) {
                            callback.onCallBack(3000, "登录成功");
                        }
                    } else {
                        // An empty ticket fails with 3007, and the debug helper shows the returned
                        // url on the activity before the failure is reported.
                        final String ERR_CODE = "3007";
                        final String ERR_MSG = "登录令牌获取失败";
                        final String TIP = "登陆令牌获取失败，请联系游戏中心运营同学处理，ExtMsg:[" + ticket.url + "]";
                        GCDebugHelper.showErrorMsg(activity, ERR_CODE, ERR_MSG, TIP);
                        handleLoginFail(Integer.parseInt(ERR_CODE), ERR_MSG, "[GC]TICKET返回RESPONSE空");
                    }

                }

                @Override
                public void onFailed(BasicApiException e) {
                    GQculogUtil.wBusiness("请求ticket接口失败code为：" + e.code + "msg为：" + e.message);
                    if (e.code == -1) {
                        String ERR_CODE = "3003";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "网络异常，令牌获取失败[NTT]", e.message);
                    } else {
                        String ERR_CODE = "3004";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "令牌获取失败[FTT]", "[" + e.code + "]" + e.message);
                    }
                }

                @Override
                public void onCancel() {
                    GQculogUtil.wBusiness("取消ticket接口请求");
                    handleLoginFail(3003, "令牌获取失败[CTT]", "网络请求取消");
                }
            });
        } else {
            GQculogUtil.wBusiness("上下文异常，发起ticket请求失败");
            handleLoginFail(3001, "上下文状态异常", "令牌获取失败[TT]，ACTIVITY NULL");
        }
    }

    /**
     * On success the uid is replaced by the open_id and the ticket is cleared, so test users reach
     * the callback with an open_id and no ticket.
     */
    private void getOpenId(GCUserInfo gcUserInfo) {
        if (activity != null) {
            GBaseApi.getOpenId(activity, gcUserInfo.ticket, new IRequestCallback<BasicResponse<GCOpenIdModel>>() {
                @Override
                public void onSuccess(BasicResponse<GCOpenIdModel> response) {
                    GQculogUtil.wBusiness("请求OpenId接口成功，返回数据为：");
                    GQculogUtil.wBusiness(JSONUtils.toJSON(response));

                    // A null response fails with 3004, and so does an empty open_id below; neither
                    // case notifies the listeners, which were already told 3000 in getTicket.
                    if (response == null || response.data == null) {
                        GQculogUtil.wBusiness("请求OpenId接口成功，返回数据为空");
                        handleLoginFail(3004, "OpenId获取失败[QTT]", "[GC]TICKET返回RESPONSE空");
                        return;
                    }
                    LogUtils.i("GCenterSdkLog-token", "getTicket 成功：" + response.data);
                    GCOpenIdModel openIdResponseModel = response.data;

                    String openId = openIdResponseModel.open_id;
                    if (!TextUtils.isEmpty(openId)) {
                        gcUserInfo.uid = openId;
                        gcUserInfo.ticket = "";
                        LogUtils.i("GCenterSdkLog-token", "getOpenId 成功：" + gcUserInfo.toString());
                        handelLoginSuccess(gcUserInfo);
                    } else {
                        handleLoginFail(3004, "OpenId获取失败", "[GC]TICKET返回RESPONSE空");
                    }

                }

                @Override
                public void onFailed(BasicApiException e) {
                    GQculogUtil.wBusiness("请求OpenId接口失败code为：" + e.code + "msg为：" + e.message);
                    // Same mapping as the earlier steps: -1 gives 3003, any other code gives 3004,
                    // and a cancel gives 3003.
                    if (e.code == -1) {
                        String ERR_CODE = "3003";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "网络异常，OpenId获取失败[OTT]", e.message);
                    } else {
                        String ERR_CODE = "3004";
                        handleLoginFail(Integer.parseInt(ERR_CODE), "OpenId获取失败[OTT]", "[" + e.code + "]" + e.message);
                    }
                }

                @Override
                public void onCancel() {
                    GQculogUtil.wBusiness("取消OpenId接口请求");
                    handleLoginFail(3003, "OPENID获取失败[OTT]", "网络请求取消");
                }
            });
        } else {
            GQculogUtil.wBusiness("上下文异常，发起OpenId请求失败");
            handleLoginFail(3001, "上下文状态异常", "OPENID获取失败[OTT]，ACTIVITY NULL");
        }
    }

    /**
     * 登录获取数据异常
     */
    private void handleLoginFail(int code, String msg, String errDesc) {
        // Every failure in the chain ends here; the callback receives the code with a null user,
        // and the failure event is reported even when no callback is set.
        Log.i("GCenterSdk", "[" + code + "]" + msg + " : " + errDesc);
        if (callBack != null) {
            callBack.loginCallBack(code, msg, null);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("err_msg", msg);
        map.put("err_code", String.valueOf(code));
        map.put("err_desc", errDesc);
        GBaseReport.reportGCSDKCommonEvent("gcenter_login", "failure", map);
    }

    /**
     * 填充登录成功后的扩展信息
     *
     * @param gcUserInfo
     */

    private void initExtInfo(GCUserInfo gcUserInfo) {
        // A login type of -1 is treated as absent; only a set type and non-empty nickname and
        // avatar values are added to the ext map.
        int loginType = GCUserInfoManager.get().getLoginType();
        String wechatNickname = GCUserInfoManager.get().getWechatNickname();
        String wechatAvatar = GCUserInfoManager.get().getWechatAvatar();
        if (loginType != -1) {
            gcUserInfo.ext.put("loginType", String.valueOf(loginType));
        }
        if (!TextUtils.isEmpty(wechatNickname)) {
            gcUserInfo.ext.put("wechatNickname", wechatNickname);
        }
        if (!TextUtils.isEmpty(wechatAvatar)) {
            gcUserInfo.ext.put("wechatAvatar", wechatAvatar);
        }
        Log.d("--showme--", "LOGIN_SUCCESS--loginType--" + loginType + "--wechatNickname--" + wechatNickname + "--wechatAvatar--" + wechatAvatar);
    }

    private void handelLoginSuccess(GCUserInfo gcUserInfo) {
        // Without a callback the ext info and reward ad are skipped, but the push alias, the
        // success report and the notice check below still run.
        if (callBack != null) {
            initExtInfo(gcUserInfo);
            callBack.loginCallBack(3000, "登录成功", gcUserInfo);
            GCenterSDK.getInstance().autoShowRewardAd();
        }
        Log.i("GCenterSdk-l", "ls:[ " + GCUserInfoManager.get().getMemberId() + " ]");
        // The push alias uses the member id stored earlier by the login chain, so it follows the
        // member info set in loginCallBack or marketGetToken.
        GCFunPushProxy.get().setAlias(App.get(), GCUserInfoManager.get().getMemberId());
        GBaseReport.reportAppEvent("gcenter_login", "success");
        //登录成功后，检测公告
        GCNoticeManager.getInstance().showNoticeDialog(activity);
    }

    /**
     * 加载用户信息，并且显示查询实名或者展示防沉迷
     */
    public void loadUserInfoAndShowTeenAlter() {
        // The arguments passed to this callback are ignored; the checks run in order and at most
        // one dialog appears: face verification first, then the identity intercept, which shows
        // nothing when it returns true, then the teen guide.
        GCUserInfoManager.get().loadUserInfo(new IBase1CallBack<String>() {
            @Override
            public void onCallBack(int i, String s) {
                if (GCUserInfoManager.get().needAlterFaceVerify()) {
                    GCVerifyManager.get().alterFaceVerifyWarnDialog(activity);
                } else if (GCUserInfoManager.get().isIdentifyAlterIntercept(activity)) {
                    //对弹窗事件进行拦截
                } else if (GCUserInfoManager.get().needAlterTeenTip()) {
                    GCTeenagerManager.get().showTeenGuideDialog(activity);
                }
            }
        });
    }

    /**
     * The instance is created when Inner is first loaded, which happens on the first get() call;
     * the JVM makes that class setup run only once even across threads.
     */
    public static class Inner {
        private static GCPlatformCallBack i = new GCPlatformCallBack();
    }

    public static GCPlatformCallBack get() {
        return Inner.i;
    }

    /**
     * Returns null until init has been called.
     */
    public IGCCallBack getCallBack() {
        return callBack;
    }
}
