package com.quaveza.gcenter.base.utils;

import com.norvarel.platform.datatracker.DataTracker;

import java.util.HashMap;
import java.util.Map;

/** The SDK's analytics events, sent through the data tracker: the params plus category, action and label. */
public class EventUtils {

    /** Sends what was tracked before the SDK started (the shell's load trace) without waiting for the period. */
    public static void init() {
        DataTracker.flush();
    }

    public static void trackEvent(String category, String action, String label, Map params) {
        DataTracker.onEvent(event(category, action, label, params));
    }

    public static void trackEventImmediate(String category, String action, String label, Map<String, String> params) {
        DataTracker.onEventImmediate(event(category, action, label, params));
    }

    private static Map<String, Object> event(String category, String action, String label, Map params) {
        Map<String, Object> event = new HashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("category", category);
        event.put("action", action);
        event.put("label", label);
        return event;
    }
}
