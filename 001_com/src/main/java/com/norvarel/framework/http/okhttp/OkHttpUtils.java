package com.norvarel.framework.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.http.basic.OkHttpManager;
import com.norvarel.framework.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry of the form-request helper: {@code OkHttpUtils.post().url(..).params(..).build().execute(cb)}.
 */
public class OkHttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return OkHttpManager.getInstance().getDefaultClient();
    }

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
