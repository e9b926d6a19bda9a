package com.norvarel.framework.http.dns;

import android.content.Context;

import com.norvarel.framework.core.utils.PreferenceUtil;

/**
 * The switch for resolving hosts over HTTP DNS; once opened it stays on, also after a restart.
 */
public class QttHttpDNS {
    private static final String KEY_ENABLE = "key_http_dns_enable";
    private static QttHttpDNS sInstance;
    private final Context context;

    private QttHttpDNS(Context context) {
        this.context = context;
    }

    public static synchronized QttHttpDNS getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QttHttpDNS(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean isEnableDns() {
        return PreferenceUtil.getBoolean(context, KEY_ENABLE, false);
    }

    public void openDns(Context context) {
        PreferenceUtil.putBoolean(context, KEY_ENABLE, true);
    }
}
