package com.norvarel.open.qbase.inno;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.sylelix.innosdk.pb.InnoMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device-security SDK's device id off the main thread once, and tells every waiter on the
 * main thread when it has it: openid = the device id, isNew = 1 on the first run that saw it.
 */
public class InnoMainHelper {
    private static final String KEY_OPENID = "key_inno_openid";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Callback> sWaiting = new ArrayList<>();
    private static boolean sStarted;
    private static String sOpenId;
    private static int sIsNew;

    public interface Callback {
        void onComplete(String openid, int isNew, String remark);
    }

    public static synchronized void init(final Context context) {
        if (sStarted) {
            return;
        }
        sStarted = true;
        new Thread(() -> {
            String openid = InnoMain.loadInfo(context);
            boolean isNew = !TextUtils.equals(openid, PreferenceUtil.getString(context, KEY_OPENID, ""));
            PreferenceUtil.putString(context, KEY_OPENID, openid);
            List<Callback> waiting;
            synchronized (InnoMainHelper.class) {
                sOpenId = openid;
                sIsNew = isNew ? 1 : 0;
                waiting = new ArrayList<>(sWaiting);
                sWaiting.clear();
            }
            for (Callback callback : waiting) {
                notify(callback);
            }
        }, "inno-init").start();
    }

    public static synchronized void waitInitComplete(Callback callback) {
        if (sOpenId != null) {
            notify(callback);
        } else {
            sWaiting.add(callback);
        }
    }

    private static void notify(final Callback callback) {
        final String openid = sOpenId;
        final int isNew = sIsNew;
        MAIN.post(() -> callback.onComplete(openid, isNew, ""));
    }
}
