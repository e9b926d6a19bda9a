package com.quaveza.gcenter.common.manager;

import android.os.Handler;
import android.os.Looper;

import com.quaveza.gcenter.common.utils.GBaseReport;

/**
 * After login: one check of the compliance notices (face verify, real name, teen guide), then a
 * heartbeat every five minutes while the game is in front.
 */
public class GCHeartBeatManager {
    static final long PERIOD_MS = 5 * 60 * 1000L;
    private static final GCHeartBeatManager INSTANCE = new GCHeartBeatManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            if (GCUserInfoManager.get().isLogin()) {
                GBaseReport.reportGCSDKCommonEvent("gcenter_heart_beat", "beat");
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public static GCHeartBeatManager get() {
        return INSTANCE;
    }

    public void heartBeatOnce() {
        GCPlatformCallBack.get().loadUserInfoAndShowTeenAlter();
        resume();
    }

    public void pause() {
        handler.removeCallbacks(beat);
    }

    public void resume() {
        handler.removeCallbacks(beat);
        if (GCUserInfoManager.get().isLogin()) {
            handler.postDelayed(beat, PERIOD_MS);
        }
    }
}
