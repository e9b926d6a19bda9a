/*
 * Keeps analytics events in memory and in SharedPrefs so they survive until an upload succeeds.
 * addEvent stores each event under its hashCode key, then either uploads it at once or queues it,
 * and a self-reposting task calls flushEvents every 15 seconds to send the queue as one batch.
 * savedEventIds mirrors the stored index, and removeSavedEvents prunes it only from the success
 * callback. Failed uploads therefore stay stored and are reloaded into the queue the next time an
 * instance is constructed.
 */
package com.garrarel.analytics.event;

import android.text.TextUtils;

import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.network.HttpCallback;
import com.garrarel.analytics.network.HttpMethod;
import com.garrarel.analytics.network.HttpRequest2;
import com.garrarel.analytics.network.HttpUtils;
import com.garrarel.analytics.util.JsonUtils;
import com.garrarel.analytics.util.SharedPrefs;
import com.garrarel.analytics.util.ThreadUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class EventCache {
    private static final int FLUSH_INTERVAL_MS = 15*1000;
    public List<EventInfo> events = new ArrayList<>();
    private List<Integer> savedEventIds = new ArrayList<>();
    private static volatile EventCache instance;

    public EventCache(){
        loadSavedEvents();
        // flush cached events periodically
        ThreadUtils2.postDelayed2(new Runnable() {
            @Override public void run() {
                EventCache.getInstance().flushEvents();
                // Reposting this same Runnable after each flush keeps the 15-second cycle running
                // indefinitely; it flushes through getInstance rather than through this instance.
                ThreadUtils2.postDelayed2(this, FLUSH_INTERVAL_MS);
            }
        }, FLUSH_INTERVAL_MS);
    }

    public static EventCache getInstance(){
        // The volatile field and the second null check inside the lock keep two threads from both
        // constructing, which matters because the constructor also starts the repeating flush.
        if (instance == null){
            synchronized (EventCache.class){
                if (instance == null){
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    private void loadSavedEvents(){
        try {
            List<Integer> list = SharedPrefs.getObject("sp_event_list");
            // A null index list makes requireNonNull throw, and the catch below swallows it,
            // leaving both lists empty.
            savedEventIds.addAll(Objects.requireNonNull(list));
            Iterator<Integer> it = savedEventIds.iterator();
            while(it.hasNext()) {
                int id = it.next();
                String changedEventJSON = SharedPrefs.getString("" + id, "");
                if (!TextUtils.isEmpty(changedEventJSON)) {
                    EventInfo eventInfo = JsonUtils.parseJson(changedEventJSON, EventInfo.class);
                    if (eventInfo != null) {
                        events.add(eventInfo);
                        continue;
                    }
                }
                // Ids whose JSON is empty or fails to parse are dropped from the in-memory index
                // only; the stored list is rewritten on the next persist or remove.
                it.remove();
            }
        } catch (Throwable e){

        }
    }

    public synchronized void addEvent(int eventId, JSONObject properties, boolean flushNow) {
        EventInfo eventInfo = new EventInfo(eventId, properties);
        // Persisting before the upload or queueing means the event is already stored if the
        // process dies before it is sent.
        persistEvent(eventInfo);
        if (flushNow) {
            uploadPayload(PayloadBuilder.buildSingleEventPayload(eventInfo));
        } else {
            events.add(eventInfo);
        }
    }

    public synchronized void flushEvents() {
        if (!events.isEmpty()) {
            // buildBatchPayload encodes the events and copies their ids straight away, so clearing
            // the queue right after does not change what is sent; the stored copies remain until
            // onSuccess.
            uploadPayload(PayloadBuilder.buildBatchPayload(events));
            events.clear();
        }
    }

    public void uploadPayload(final UploadPayload payload) {
        Map<String, String> params = new HashMap<>();
        params.put("d", payload.getEncodedData());
        new HttpRequest2.HttpRequestBuilder(HttpMethod.GET, GrowthConfig.eventLogUrl)
                .setQueryParams(params)
                .setHeaders(HttpUtils.getCommonHeaders())
                .setCallback(new HttpCallback() {
            @Override public Object parseResponse(String response) {
                return null;
            }

            @Override public void onError(int statusCode, String message) {

            }

            // Reached only for status 200 or 204; on error nothing is removed, so those events
            // come back on the next load.
            @Override public void onSuccess(Object obj) {
                removeSavedEvents(payload.getEventIds());
            }

            @Override public void onFinish() {

            }
        }).execute();
    }
    /**
     * An event whose hashCode is already a saved key moves on a second at a time until its key is
     * free, so it never overwrites another event's JSON.
     */
    public synchronized void persistEvent(EventInfo eventInfo) {
        int id = eventInfo.hashCode();
        while (savedEventIds.contains(id)) {
            eventInfo.event_time += 1000;
            id = eventInfo.hashCode();
        }
        savedEventIds.add(id);
        SharedPrefs.putString2("" + id, JsonUtils.toJsonString(eventInfo));
        SharedPrefs.putObject("sp_event_list", savedEventIds);
    }

    public synchronized void removeSavedEvents(List<Integer> ids) {
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            SharedPrefs.remove("" + id);
        }
        savedEventIds.removeAll(ids);
        SharedPrefs.putObject("sp_event_list", savedEventIds);
    }
}
