/*
 * Stand-in for the iclicash ad SDK (not served; no ad service here): the SDK's entry. requestAd
 * loads an ad object for any named slot (an empty slot has no ad) and answers on the main thread,
 * as the SDK does.
 */
package com.iclicash.advlib.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class ICliFactory {
    private static ICliFactory instance;
    /** Every ad requested (slot and extras), in order, for a run or a test to read. */
    public static final java.util.List<Bundle> REQUESTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static synchronized ICliFactory obtainInstance(Context context, String version) {
        if (instance == null) {
            instance = new ICliFactory();
        }
        return instance;
    }

    /** Messages to the SDK's own modules (3: the coupon centre, with "app_key"). */
    public void notifyMsg(int type, Bundle bundle) {
        Log.i("ICliFactory", "notifyMsg " + type + " " + bundle);
    }

    public void requestAd(final int adType, final String slotId, final Bundle extra, final ADLoadListener listener) {
        Bundle request = extra == null ? new Bundle() : new Bundle(extra);
        request.putString("slot_id", slotId);
        REQUESTS.add(request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slotId)) {
                    listener.onAdFailed("no ad for an empty slot");
                } else {
                    listener.onADLoaded(new AdObject(slotId, extra == null ? new Bundle() : extra));
                }
            }
        });
    }

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject ad);

        void onAdFailed(String msg);
    }
}
