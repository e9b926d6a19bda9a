package com.norvarel.platform.datatracker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Collects events and posts them to the provider's server as JSON
 * {topic, app, vest, member_id, debug, events:[{...event, ts}]}. Events wait until the strategy's
 * batch count is reached or its period passes; an immediate event goes at once. A post answered
 * with anything but 2xx, or not answered, puts its events back in the queue.
 */
public class DataTracker {
    private static final List<JSONObject> sQueue = new ArrayList<>();
    private static IDataTrackerProvider sProvider;
    private static ScheduledExecutorService sTimer;

    public static synchronized void init(Context context, IDataTrackerProvider provider) {
        sProvider = provider;
        if (sTimer == null) {
            long period = Math.max(1, provider.getTrackerStrategy().getPostPeriodSeconds());
            sTimer = Executors.newSingleThreadScheduledExecutor();
            sTimer.scheduleWithFixedDelay(DataTracker::flush, period, period, TimeUnit.SECONDS);
        }
    }

    public static void onEvent(Map<String, ?> event) {
        int waiting;
        synchronized (sQueue) {
            sQueue.add(stamp(event));
            waiting = sQueue.size();
        }
        IDataTrackerProvider provider = sProvider;
        if (provider != null && waiting >= provider.getTrackerStrategy().getBatchEventCount()) {
            flush();
        }
    }

    public static void onEventImmediate(Map<String, ?> event) {
        post(Collections.singletonList(stamp(event)));
    }

    /**
     * Posts what waits, in posts of at most the strategy's maximum.
     */
    public static void flush() {
        IDataTrackerProvider provider = sProvider;
        if (provider == null) {
            return;
        }
        int max = Math.max(1, provider.getTrackerStrategy().getPostMaxEventCount());
        while (true) {
            List<JSONObject> batch;
            synchronized (sQueue) {
                if (sQueue.isEmpty()) {
                    return;
                }
                List<JSONObject> head = sQueue.subList(0, Math.min(max, sQueue.size()));
                batch = new ArrayList<>(head);
                head.clear();
            }
            post(batch);
        }
    }

    private static JSONObject stamp(Map<String, ?> event) {
        JSONObject json = new JSONObject(event);
        IDataTrackerProvider provider = sProvider;
        try {
            json.put("ts", provider != null ? provider.getGlobalTimestamp() : System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return json;
    }

    private static void post(final List<JSONObject> events) {
        IDataTrackerProvider provider = sProvider;
        if (provider == null) {
            requeue(events);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("topic", provider.getDefaultTopic());
            body.put("app", provider.getAppName());
            body.put("vest", provider.getVestName());
            body.put("member_id", provider.getMemberId());
            body.put("debug", provider.isDebugMode());
            body.put("events", new JSONArray(events));
        } catch (Exception ignored) {
        }
        provider.postString(provider.getServerAddress(), Collections.singletonMap("Content-Type", "application/json"),
                body.toString(), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        if (statusCode < 200 || statusCode > 299) {
                            requeue(events);
                        }
                    }

                    @Override
                    public void onFailed(String message, Throwable e) {
                        requeue(events);
                    }

                    @Override
                    public void onCancel() {
                        requeue(events);
                    }
                });
    }

    private static void requeue(List<JSONObject> events) {
        synchronized (sQueue) {
            sQueue.addAll(0, events);
        }
    }
}
