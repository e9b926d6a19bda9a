package com.norvarel.qu.open;

import android.content.Context;

/**
 * The H5 runtime's setup: the host's bridge, its native id and the device-security keys.
 */
public class QApp {
    private static Context sContext;
    private static IH5LocaleBridge sBridge;
    private static String sNativeId;
    private static String sCidForInno;
    private static String sB64KeyForInno;

    public static void init(Context context, IH5LocaleBridge bridge, String nativeId) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sBridge = bridge;
        sNativeId = nativeId;
    }

    public static void setCidForInno(String cid) {
        sCidForInno = cid;
    }

    public static void setB64KeyForInno(String b64Key) {
        sB64KeyForInno = b64Key;
    }

    public static Context getContext() {
        return sContext;
    }

    public static IH5LocaleBridge getBridge() {
        return sBridge;
    }

    public static String getNativeId() {
        return sNativeId;
    }
}
