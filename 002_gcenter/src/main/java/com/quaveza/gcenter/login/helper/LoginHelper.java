/*
 * Static helpers for the login screens. They build the agreement text with clickable operator,
 * user-agreement and privacy links, mask the security phone, start WeChat login and store its
 * profile, report the login action, remember the last phone per login type, and check whether
 * WeChat is installed. doWxLogin is the main flow: it checks the configured app id, reports the
 * action, calls LoginKit, and on success saves the nickname and avatar before passing the member
 * id and token to GCLoginManager. The class holds no state of its own; persisted data goes to
 * GCUserInfoManager and PreferenceUtil.
 */
package com.quaveza.gcenter.login.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.fastlogin.FastLoginService;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.quaveza.gcenter.base.debug.GCDebugHelper;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.widget.span.Spans;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONObject;

public class LoginHelper {

    /**
     * Text size passed to each sized segment of the agreement text.
     */
    private static final int fontSize = 12;


    /**
     * Type codes passed to GCWebTools.openCmccProtocol to pick the operator terms page; the click
     * handler passes -1 for any other operator string.
     */
    private static int PROTOCOL_CMCC = 1;
    private static int PROTOCOL_CUCC = 2;
    private static int PROTOCOL_CTCC = 3;


    public static void setCmccProtocol(TextView textView){
        // Stays empty for an unknown operator type, so the text then runs straight from the prefix
        // to the "、" before the user agreement.
        String operatorProtocol = "";
        final String operatortype = FastLoginService.get().getOperatorType();
        switch (operatortype) {
            case "cmcc":
                operatorProtocol = "《中国移动认证服务条款》";
                break;
            case "cucc":
                operatorProtocol = "《中国联通认证服务条款》";
                break;
            case "ctcc":
                operatorProtocol = "《中国电信认证服务条款》";
                break;
            default:
                break;
        }
         // Segments are chained in display order: prefix, operator terms, "、", user agreement,
         // "和", privacy policy. Each link segment gets its own ClickableSpan.
         Spans  spans =  Spans.builder()
                .text("登录表示同意").size(fontSize)
                 .color(textView.getContext().getResources().getColor(R.color.gc_login_protocol_txt))
                .text(operatorProtocol).size(fontSize)
                .color(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url))
                .click(textView, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Maps the operator string captured when the text was built, not one read
                        // at click time: "cucc" gives 2, and anything unmatched gives -1.
                        int type;
                        switch (operatortype){
                            case "ctcc":
                                type = PROTOCOL_CTCC;
                                break;
                            case "cmcc":
                                type=PROTOCOL_CMCC;
                                break;
                            case "cucc":
                                type = PROTOCOL_CUCC;
                                break;
                            default:
                                type=-1;
                                break;
                        }
                        GCWebTools.openCmccProtocol(widget.getContext(),type);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url));
                        ds.setUnderlineText(false);
                    }
                }).text("、")
                 .text("《星云用户协议》").size(fontSize)
                 .color(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url))
                 .click(textView, new ClickableSpan() {
                     @Override
                     public void onClick(View widget) {
                         GCWebTools.openUserProtocol(widget.getContext());
                     }

                     @Override
                     public void updateDrawState(TextPaint ds) {
                         ds.setColor(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url));
                         ds.setUnderlineText(false);
                     }
                 }).text("和").size(fontSize)
                 .color(textView.getContext().getResources().getColor(R.color.gc_login_protocol_txt))
                .text("《隐私政策》").size(fontSize)
                 .color(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url))
                .click(textView, new ClickableSpan() {
                     @Override
                     public void onClick(View widget) {
                       GCWebTools.openPrivacyProtocol(widget.getContext());
                     }
                     @Override
                     public void updateDrawState(TextPaint ds) {
                         ds.setColor(textView.getContext().getResources().getColor(R.color.gc_login_protocol_url));
                         ds.setUnderlineText(false);
                     }
                 })
                .build();
        textView.setText(spans);
    }


    public static SpannableStringBuilder getSecurityPhone(Context context) {
        String phone = FastLoginService.get().getSecurityphone();
        SpannableStringBuilder stringBuilder = null;
        // Only an exact 11-character number is masked, keeping the first 3 and last 4 characters:
        // "13812345678" becomes "138 **** 5678". A null or any other length returns null, so
        // callers must handle a null result.
        if(phone != null && phone.length() == 11) {
            String sPhone = phone.substring(0, 3).concat(" **** ").concat(phone.substring(7));
            stringBuilder = new SpannableStringBuilder(sPhone);
        }

        return stringBuilder;
    }


    private static void saveWechatLoginInfo(WxUserModel wxUserModel)
    {
        // A missing model, or a model without user info, leaves the stored nickname and avatar
        // unchanged.
        if (wxUserModel == null) {
            return;
        }

        WxUserModel.UserInfoBean userInfoBean = wxUserModel.getUserInfo();
        if (userInfoBean != null) {
            GCUserInfoManager.get().setWechatNickname(userInfoBean.getNickname());
            GCUserInfoManager.get().setWechatAvatar(userInfoBean.getHeadImgURL());
        }
    }

    // 微信登录
    public static void doWxLogin(Context context) {
        if(context == null) {
            return;
        }

        String wxAppId = GCConfigManager.getConfig().WX_LOGIN_APP_ID;
        // Without a configured app id, the debug notice is shown and nothing is reported or
        // started.
        if(TextUtils.isEmpty(wxAppId)) {
            GCDebugHelper.noticeWxLoginError(context, GCConfigManager.getConfig().WX_LOGIN_APP_ID);
            return;
        }


        // The action report and the reward-ad cancel run before the SDK call, so they happen even
        // if the login later fails or is cancelled.
        onLoginActionReport("2");
        GCenterSDK.getInstance().cancelShowRewardAdForLogin();

        // 微信登录开始
        GQculogUtil.wBusiness("开始微信登录");
        GCLoginEventReporter.wxButtonClick();
        // Each of the three outcomes ends the flow. Success with data logs the user in; failure
        // and cancel only toast and, except for error code 1002, show the debug notice.
        LoginKit.get().loginByWeChat(context, "快速注册", new IRequestCallback<GeneralResponse<WxUserModel>>() {
            @Override
            public void onSuccess(GeneralResponse<WxUserModel> wxUserModelGeneralResponse) {
                GQculogUtil.wBusiness("微信登录成功，返回数据为：");
                GQculogUtil.wBusiness(JSONUtils.toJSON(wxUserModelGeneralResponse));

                // 登录响应数据不为空则返回，否则当作登录失败处理
                if (null != wxUserModelGeneralResponse && null != wxUserModelGeneralResponse.data) {
                    // The profile is saved before handleLoginSuccess, so the nickname and avatar
                    // are already stored when success handling runs.
                    saveWechatLoginInfo(wxUserModelGeneralResponse.data);
                    GCLoginManager.get().handleLoginSuccess(4, wxUserModelGeneralResponse.data.getMemberId(), wxUserModelGeneralResponse.data.getToken(),false);
                } else {
                    GCViewTools.toast(context, R.string.gc_login_wx_exception);
                    GCDebugHelper.noticeWxLoginError(context, GCConfigManager.getConfig().WX_LOGIN_APP_ID);
                }
            }

            public void onFailed(Throwable throwable) {
                GQculogUtil.wBusiness("微信登录失败，错误信息为：" + throwable.toString());

                // 检测是否安装了微信，如果是未安装导致的错误，则提示未安装断错误
                if (throwable instanceof LoginErrorException)
                {
                    LoginErrorException loginErrorException = (LoginErrorException)throwable;
                    // Code 1002 gets only the not-installed toast and returns early, skipping the
                    // debug notice that other failures show.
                    if (loginErrorException.errorCode == 1002)
                    {
                        GCViewTools.toast(context, R.string.gc_login_wx_fail_not_install);
                        return;
                    }
                }

                GCDebugHelper.noticeWxLoginError(context, GCConfigManager.getConfig().WX_LOGIN_APP_ID);
                GCViewTools.toast(context, R.string.gc_login_wx_fail);
            }

            public void onCancel() {
                GQculogUtil.wBusiness("取消微信登录，登录失败");
                // Cancel is handled like an empty success response, with the same exception toast
                // and debug notice.
                GCViewTools.toast(context, R.string.gc_login_wx_exception);
                GCDebugHelper.noticeWxLoginError(context, GCConfigManager.getConfig().WX_LOGIN_APP_ID);
            }
        });
    }

    private static void onLoginActionReport(String type)
    {
        // Sends {"login_action": type} as a "game_login_action" report; if the put throws, the
        // exception is ignored and "{}" is sent.
        JSONObject info = new JSONObject();
        try {
            info.put("login_action", type);
        } catch (Exception e) {
        }
        GCReportInfo gcReportInfo = new GCReportInfo.Builder().setInfoType("game_login_action").setExtension(info.toString()).build();
        GCenterSDK.getInstance().reportInfo(gcReportInfo);
    }

    public static void saveLatestPhone(Context context, String type, String phone) {
        // Each login type has its own key, so type "1" is stored under "key_qtt_login_phone_1" and
        // saving for one type never overwrites another.
        PreferenceUtil.putString(context, convertLatestPhoneKey(type), phone);
    }

    public static String getLatestPhone(Context context, String type) {
        // Returns an empty string when nothing has been saved for that type.
        return PreferenceUtil.getString(context, convertLatestPhoneKey(type), "");
    }

    private static String convertLatestPhoneKey(String type) {
        return "key_qtt_login_phone_" + type;
    }

    // 检测是否安装有微信，有返回true,否则false
    public static boolean checkWeChatInstalled(Context context)
    {
        if (context != null)
        {
            // 用sdk检测
            String wxAppId = GCConfigManager.getConfig().WX_LOGIN_APP_ID;
            if(!TextUtils.isEmpty(wxAppId))
            {
                // The SDK check runs first when an app id is set, and a negative result still
                // falls through to the package scan.
                IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
                if (api.isWXAppInstalled()) {
                    return true;
                }
            }

            // 用包名检测
            PackageManager packageManager = context.getPackageManager();
            // Flags of 0 request only basic package info, which is enough to read the package
            // names.
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            if (packageInfos != null && packageInfos.size() > 0)
            {
                for(PackageInfo info:packageInfos)
                {
                    // Each name is lowercased before it is compared with "com.tencent.mm", and the
                    // first match returns true.
                    if(info != null && info.packageName != null && TextUtils.equals("com.tencent.mm", info.packageName.toLowerCase())) {
                        return true;
                    }
                }
            }
        }

        // A null context, or no match from either check, reports WeChat as not installed.
        return false;
    }
}
