/*
 * Static access point that hands bridge code the services supplied by the host app. Most getters
 * go through getProvider, which looks up an IBridgeProvider from QKServiceManager and caches it in
 * a static field. Each getter catches any Exception or ExceptionInInitializerError, logs it, and
 * returns null or a fallback instead of throwing. The two ad-provider getters instead build an
 * instance by reflection while their static field is null.
 */
package com.norvarel.bridge;

import android.content.Context;
import android.util.Log;

import com.norvarel.bridge.base.IH5Bridge;
import com.norvarel.bridge.function.ad.IBiddingAdProvider;
import com.norvarel.bridge.function.ad.ICpcNativeProvider;
import com.norvarel.framework.core.service.QKServiceManager;

public class BridgeUtil {
    private final static String TAG = BridgeUtil.class.getName();
    /**
     * Cached result of the service lookup; if the lookup returns null it stays null, and
     * getProvider looks up again on the next call.
     */
    private static IBridgeProvider bridgeProvider;
    private static IBiddingAdProvider biddingAdProvider;
    private static ICpcNativeProvider cpcNativeProvider;

    /***************************广告相关****************************/

    public static IBiddingAdProvider getBiddingAdProvider() {
        // The class is instantiated through its no-arg constructor. A missing class, an
        // inaccessible constructor or a failed cast is caught as an Exception. A failing static
        // initialiser raises ExceptionInInitializerError, which is an Error, so it needs its own
        // catch.
        if (biddingAdProvider == null) {
            try {
                return (IBiddingAdProvider) Class.forName("com.iclicash.advlib.ui.front.BiddingAdApi").newInstance();
            } catch (Exception e) {
                Log.e(TAG, "hey! IBiddingAdProvider not provided!");
                return null;
            } catch (ExceptionInInitializerError e) {
                e.printStackTrace();
                Log.e(TAG, "hey! IBiddingAdProvider not provided!");
                return null;
            }

        }
        return biddingAdProvider;
    }

    public static ICpcNativeProvider getCpcNativeProvider() {
        // Uses the same reflective pattern and failure handling as getBiddingAdProvider.
        if (cpcNativeProvider == null) {
            try {
                return (ICpcNativeProvider) Class.forName("").newInstance();
            } catch (Exception e) {
                Log.e(TAG, "hey! ICpcNativeProvider not provided!");
                return null;
            } catch (ExceptionInInitializerError e) {
                e.printStackTrace();
                Log.e(TAG, "hey! ICpcNativeProvider not provided!");
                return null;
            }
        }
        return cpcNativeProvider;
    }

    /**
     * get webview activity class
     *
     * @return ::: Class
     */
    public static Class getWebViewActivityClass(int intent_id) {
        try {
            // With no provider registered, getProvider returns null and this call throws
            // NullPointerException, which the Exception branch turns into a null result.
            return getProvider().getWebViewActivityClassForIntent(intent_id);
        } catch (Exception e) {
            Log.e(TAG, "hey! WebViewActivityClass not provided!");
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            Log.e(TAG, "hey! IBridgeProvider not provided!");
        }
        return null;
    }


    /**
     * get context
     *
     * @return ::: Context
     */
    public static Context getContext() {
        try {
            return getProvider().getContext();
        } catch (Exception e) {
            Log.e(TAG, "hey! context not provided!");
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            Log.e(TAG, "hey! IBridgeProvider not provided!");
        }
        return null;
    }


    /**
     * get NativeId
     *
     * @return ::: NativeId
     */
    public static String getNativeId() {
        try {
            return getProvider().getNativeId();
        } catch (Exception e) {
            Log.e(TAG, "hey! getNativeId not provided!");
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            Log.e(TAG, "hey! IBridgeProvider not provided!");
            return null;
        }
        // Reached only after an Exception, including a missing provider, so callers get this fixed
        // text rather than null; an initialiser error returns null instead.
        return "业务忘记填 NativeId 了!";
    }

    /**
     * get h5 bridge
     *
     * @return ::: h5 bridge
     */
    public static IH5Bridge getH5Bridge() {
        try {
            return getProvider().getH5bridge();
        } catch (Exception e) {
            Log.e(TAG, "hey! IH5Bridge not provided!");
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
            Log.e(TAG, "hey! IBridgeProvider not provided!");
        }

        return null;
    }

    private static IBridgeProvider getProvider() {
        if (bridgeProvider == null) {
            bridgeProvider = QKServiceManager.get(IBridgeProvider.class);
        }
        return bridgeProvider;
    }

    public static String getInnoPackageName() {
        // The provider null-check comes first, so the field read on the next line is already
        // filled by getProvider.
        if (getProvider() == null) return "";
        return bridgeProvider.getInnoPackageName();
    }

}
