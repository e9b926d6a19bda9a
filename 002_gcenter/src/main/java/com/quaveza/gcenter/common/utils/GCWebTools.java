package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvarel.bridge.Const;
import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.framework.core.service.QKServiceManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;

/** Opens pages in the app's web page activity: any URL, and the protocol pages of the config. */
public class GCWebTools {
    public static final int PROTOCOL_CMCC = 1;
    public static final int PROTOCOL_CUCC = 2;
    public static final int PROTOCOL_CTCC = 3;

    /** landscape asks the page for landscape orientation. */
    public static void openWebActivity(Context context, boolean landscape, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        IBridgeProvider provider = QKServiceManager.get(IBridgeProvider.class);
        Class page = provider == null ? null : provider.getWebViewActivityClassForIntent(0);
        if (page == null) {
            return;
        }
        Intent intent = new Intent(context, page);
        intent.putExtra(Const.WEBVIEW_URL, url);
        intent.putExtra(Const.WEBVIEW_ORIENTATION, landscape ? 0 : 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUserProtocol(Context context) {
        openWebActivity(context, false, GCConfigManager.getConfig().PROTOCOL_USER_URL);
    }

    public static void openPrivacyProtocol(Context context) {
        openWebActivity(context, false, GCConfigManager.getConfig().PROTOCOL_PRIVACY_URL);
    }

    /** type: PROTOCOL_CMCC, _CUCC or _CTCC; another type opens nothing. */
    public static void openCmccProtocol(Context context, int type) {
        String url = null;
        if (type == PROTOCOL_CMCC) {
            url = GCConfigManager.getConfig().PROTOCOL_CMCC_LOGIN_URL;
        } else if (type == PROTOCOL_CUCC) {
            url = GCConfigManager.getConfig().PROTOCOL_CUCC_LOGIN_URL;
        } else if (type == PROTOCOL_CTCC) {
            url = GCConfigManager.getConfig().PROTOCOL_CTCC_LOGIN_URL;
        }
        openWebActivity(context, false, url);
    }
}
