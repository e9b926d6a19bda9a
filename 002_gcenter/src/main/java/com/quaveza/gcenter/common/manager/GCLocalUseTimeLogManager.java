package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.SystemClock;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

import java.util.HashMap;

/** Adds up how long the game is played each day and reports each stretch when it ends. */
public class GCLocalUseTimeLogManager {
    private static final String KEY_DAY = "key_record_day";
    private static final String KEY_TIME = "key_record_time";
    private static final GCLocalUseTimeLogManager INSTANCE = new GCLocalUseTimeLogManager();
    private long resumedAt;

    public static GCLocalUseTimeLogManager get() {
        return INSTANCE;
    }

    public void resume(Activity activity) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void pause(Activity activity) {
        if (resumedAt == 0) {
            return;
        }
        long used = SystemClock.elapsedRealtime() - resumedAt;
        resumedAt = 0;
        int today = DateAndTimeUtils.getDayKey();
        long total = PreferenceUtil.getInt(App.get(), KEY_DAY, -1) == today ? PreferenceUtil.getLong(App.get(), KEY_TIME, 0L) : 0L;
        PreferenceUtil.putInt(App.get(), KEY_DAY, today);
        PreferenceUtil.setParam(App.get(), KEY_TIME, total + used);
        HashMap<String, String> extra = new HashMap<>();
        extra.put("use_ms", String.valueOf(used));
        extra.put("day_ms", String.valueOf(total + used));
        GBaseReport.reportGCSDKCommonEvent("app_per_use_long", "pause", extra);
    }
}
