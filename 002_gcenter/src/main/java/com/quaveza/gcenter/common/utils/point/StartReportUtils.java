package com.quaveza.gcenter.common.utils.point;

import android.app.Application;
import android.os.SystemClock;

import com.quaveza.gcenter.base.utils.EventUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start-up timeline: each record is an event with the time since the report started; getOutExtra
 * holds marks (such as when the splash ad began loading) other parts read back.
 */
public class StartReportUtils {
    private static final String CATEGORY = "NAGame/Start";
    private static final Map<String, Object> outExtra = new ConcurrentHashMap<>();
    private static long startTime = SystemClock.elapsedRealtime();

    public static void startReportInit() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void appCreate(Application application) {
        addRecord("App", "app_application_create", "create");
    }

    public static void addRecord(String page, String event, String action) {
        adRecord(page, event, action, SystemClock.elapsedRealtime() - startTime);
    }

    /** A record with its own duration in ms. */
    public static void adRecord(String page, String event, String action, long costMs) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("page", page);
        extra.put("cost", String.valueOf(costMs));
        EventUtils.trackEvent(CATEGORY, event, action, extra);
    }

    public static Map<String, Object> getOutExtra() {
        return outExtra;
    }
}
