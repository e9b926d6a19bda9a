package com.norvarel.framework.http.basic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.http.callback.ApiCallback;
import com.norvarel.framework.http.model.APIStatus;

public class HttpManager {
    public static final int NO_NETWORK = -1001;

    /**
     * False, after telling the callback, when the device is offline. Without a context the request
     * is let through.
     */
    public static boolean isNetWorkAvailable(Context context, ApiCallback callback) {
        Context c = context != null ? context : App.get();
        if (c == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        if (callback != null) {
            callback.onFailed(APIStatus.failed(NO_NETWORK, "network unavailable"));
        }
        return false;
    }
}
