/*
 * Share helpers. modifyUrl fills a share link with the user's invite code, channel, app channel
 * and app-link host, and the two share methods pass the resulting link to a share dialog. jumpWx
 * only opens an app by its package id.
 */
package org.cocos2dx.javascript.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import org.cocos2dx.javascript.invite.SceneHelper;
import org.cocos2dx.javascript.utils.HumeUtil;

/**
 * 分享
 */
public class AppSharer {




    /**
     * Opens the app with that package id. startActivity returns false when there is no launch
     * intent, which shows the not-installed toast.
     */
    public static void jumpWx() {
        if (!ActivityUtils.startActivity(IntentUtils.getLaunchAppIntent("com.tencent.mm"))) {
            ToastUtils.showShort("您还未安装微信");
        }
    }

    /**
     * For each key, a URL that already contains the key name has its %key% token replaced;
     * otherwise key=value is appended. For example, a URL without inviteCode and an invite code of
     * 42 gets inviteCode=42 added.
     */
    private static String modifyUrl(String url) {
        if (!url.contains("inviteCode")) {
            url = FormatCommonUtils.addWebUrlParm(url, "inviteCode=" + AccountManager.getInstance().getAccountInfo().getInvite_code());
        } else {
            url = url.replace("%inviteCode%", AccountManager.getInstance().getAccountInfo().getInvite_code());
        }

        String channel = HumeUtil.getHumeChannelOrAppChannel();
        // Channel is handled only when ObjectUtils.isNotEmpty accepts it; otherwise no channel
        // parameter is added.
        if (ObjectUtils.isNotEmpty(channel)) {
            if (!url.contains("channel")) {
                url = FormatCommonUtils.addWebUrlParm(url, "channel=" + channel);
            } else {
                url = url.replace("%channel%", channel);
            }
        }


        if (!url.contains("appChannel")) {
            url = FormatCommonUtils.addWebUrlParm(url, "appChannel=" + AppManager.getChannelName());
        } else {
            url = url.replace("%appChannel%", AppManager.getChannelName());
        }

        // appLinkHost is always appended and never replaced. It is URL-encoded because it goes
        // into a query value.
        url = FormatCommonUtils.addWebUrlParm(url, "appLinkHost=" + EncodeUtils.urlEncode(SceneHelper.getAppLinkHost()));
        Log.d("share", "share url=" + url);
        return url;
    }


    public static <T> ShareSaveDialog<T> shareInvite(Context context, String sharePlatformUrl, String title, String desc) {
        LogUtils.d("shareInvite", "shareInvite");
        sharePlatformUrl = modifyUrl(sharePlatformUrl);
        Activity activity = ActivityUtils.getActivityByContext(context);

        // Returns null when the context has no activity, so callers must handle null; the URL has
        // already been rewritten by then.
        if (activity == null) {
            return null;
        }


        final ShareSaveDialog<T> shareSaveDialog = new ShareSaveDialog<T>(activity, sharePlatformUrl, title, desc);
        shareSaveDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // The dialog is shown here and also returned so the caller can keep or dismiss it.
        shareSaveDialog.showDialog();
        return shareSaveDialog;
    }


    public static void showShareDialogSimple(String title, String desc, String iconUrl, String url) {
        url = modifyUrl(url);
        GCShareObj shareObj = new GCShareObj(2);
        shareObj.title = title;
        shareObj.desc = desc;
        shareObj.iconUrl = iconUrl;
        shareObj.link = url;
        // Uses the current top activity rather than a context from the caller.
        new ShareDialogSimple<>(ActivityUtils.getTopActivity(), shareObj).showDialog().showDialog();
    }
}
