package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.net.Uri;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.sdk.model.WebPageOption;

/** The game centre's web pages (coin account, feedback), the game's own pages and QR games. */
public class GCWebUtils {
    public static void openCoinAccountCenter(Activity activity) {
        openCenterPage(activity, "/h5/coin");
    }

    public static void openFeedBackCenter(Activity activity) {
        openCenterPage(activity, "/h5/feedback?channel=" + Uri.encode(GCConfigManager.getConfig().FEEDBACK_CHANNEL));
    }

    public static void openWebPage(Activity activity, WebPageOption option) {
        if (option != null) {
            GCWebTools.openWebActivity(activity, false, option.url);
        }
    }

    public static void openQrGame(String url) {
        GCWebTools.openWebActivity(App.get(), false, url);
    }

    /** A game-centre page, with the user's g_token when logged in. */
    private static void openCenterPage(Activity activity, String path) {
        Uri.Builder builder = Uri.parse(GBaseApi.url(path)).buildUpon()
                .appendQueryParameter("app_id", GCConfigManager.getAppId());
        if (GCUserInfoManager.get().isLogin()) {
            builder.appendQueryParameter("g_token", GCUserInfoManager.get().getGToken());
        }
        GCWebTools.openWebActivity(activity, false, builder.build().toString());
    }
}
