package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Shares a link to WeChat: target 1 a chat, 2 the timeline. Errors (nothing to share, no WeChat)
 * go to shareError with the target, so the caller can share another way.
 */
public class GCShareManager {
    public static final int TARGET_TIMELINE = 2;

    public static void doShare(Activity activity, GCShareObj shareObj, IShareCallBack callBack) {
        if (shareObj == null || activity == null || TextUtils.isEmpty(shareObj.link)) {
            error(callBack, shareObj == null ? 0 : shareObj.target, "分享内容为空");
            return;
        }
        String appId = GCConfigManager.getConfig().WX_SHARE_APP_ID;
        if (TextUtils.isEmpty(appId)) {
            appId = GCConfigManager.getConfig().WX_LOGIN_APP_ID;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (TextUtils.isEmpty(appId) || !api.isWXAppInstalled()) {
            error(callBack, shareObj.target, "未安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareObj.link;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareObj.title;
        message.description = shareObj.desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "gc_share_" + System.currentTimeMillis();
        req.message = message;
        req.scene = shareObj.target == TARGET_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (api.sendReq(req)) {
            GBaseReport.reportGCSDKCommonEvent("share", "success");
            if (callBack != null) {
                callBack.shareResult(0, shareObj.target, req.transaction);
            }
        } else {
            error(callBack, shareObj.target, "微信分享失败");
        }
    }

    /**
     * A share the game names by action id: the page parameters carry its title, desc, link, icon
     * and target.
     */
    public static void doShare(Activity activity, String actionId, String adPosition, HashMap<String, String> inPageParams, IShareCallBack callBack) {
        HashMap<String, String> params = inPageParams != null ? inPageParams : new HashMap<>();
        GCShareObj shareObj = new GCShareObj(2);
        shareObj.title = params.get("title");
        shareObj.desc = params.get("desc");
        shareObj.link = params.get("link");
        shareObj.iconUrl = params.get("icon");
        shareObj.target = "2".equals(params.get("target")) ? TARGET_TIMELINE : 1;
        GBaseReport.reportGCSDKShareEvent(adPosition, actionId);
        doShare(activity, shareObj, callBack);
    }

    private static void error(IShareCallBack callBack, int target, String msg) {
        GBaseReport.reportGCSDKCommonEvent("share", "failure");
        if (callBack != null) {
            callBack.shareError(target, msg);
        }
    }
}
