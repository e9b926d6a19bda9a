package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;

import com.norvarel.framework.core.common.App;
import com.norvarel.open.biz.login.util.LoginKitUtils;
import com.norvarel.platform.quid.QuidUtils;

import java.util.HashMap;

/** The device ids and user agents the SDK sends with its requests. */
public class GCSdkTools {
    /** This device's id. */
    public static String getTUid(Context context) {
        return QuidUtils.getQuid(context);
    }

    public static String getTUid() {
        return getTUid(App.get());
    }

    /** The device-security SDK's token for this device. */
    public static String getTk(Context context) {
        return LoginKitUtils.getTk(context);
    }

    public static String getTk() {
        return getTk(App.get());
    }

    /** The seed of the server's device-security check: the same device token. */
    public static String getSeed(Context context) {
        return getTk(context);
    }

    public static String getSystemUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /** The query parameters of url. */
    public static HashMap<String, String> url2map(String url) {
        HashMap<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }
}
