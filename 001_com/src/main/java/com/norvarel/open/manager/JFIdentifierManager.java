package com.norvarel.open.manager;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.PreferenceUtil;

import java.lang.reflect.Proxy;

/**
 * The device's advertising id (OAID), asked of the MSA identifier SDK once and kept; "" until it
 * has one. The SDK is reached by name, so the library works without it.
 */
public class JFIdentifierManager {
    private static final String KEY_OAID = "key_jf_oaid";
    private static final JFIdentifierManager sInstance = new JFIdentifierManager();
    private volatile String oaid = "";

    public static JFIdentifierManager getInstance() {
        return sInstance;
    }

    public void initIdentifier(final Context context) {
        oaid = PreferenceUtil.getString(context, KEY_OAID, "");
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }
        try {
            Class<?> listener = Class.forName("com.bun.miitmdid.core.IIdentifierListener");
            Object proxy = Proxy.newProxyInstance(listener.getClassLoader(), new Class[]{listener}, (p, m, args) -> {
                if ("OnSupport".equals(m.getName()) && args != null && args[1] != null) {
                    Object id = args[1].getClass().getMethod("getOAID").invoke(args[1]);
                    if (id instanceof String && !TextUtils.isEmpty((String) id)) {
                        oaid = (String) id;
                        PreferenceUtil.putString(context, KEY_OAID, oaid);
                    }
                }
                return null;
            });
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper")
                    .getMethod("InitSdk", Context.class, boolean.class, listener)
                    .invoke(null, context, true, proxy);
        } catch (Throwable e) {
            Logger.d("OAID not available: " + e);
        }
    }

    public String getOaid() {
        return oaid;
    }
}
