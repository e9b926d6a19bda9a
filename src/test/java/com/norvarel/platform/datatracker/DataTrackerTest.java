package com.norvarel.platform.datatracker;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataTrackerTest {
    /** A host provider whose server answers with the status the test sets. */
    static class Provider implements IDataTrackerProvider {
        final List<JSONObject> posts = new ArrayList<>();
        int status = 200;

        public String getAppName() { return "game"; }
        public String getVestName() { return null; }
        public long getGlobalTimestamp() { return 1234L; }
        public String getMemberId() { return "m-1"; }
        public String getServerAddress() { return "http://log.example"; }
        public String getDefaultTopic() { return "topic_a"; }
        public String getCmdServerAddress() { return null; }
        public String getCmdTopic() { return null; }
        public String getInnoServerAddress() { return null; }
        public String getInnoTopic() { return null; }
        public boolean isDebugMode() { return false; }

        public IStrategy getTrackerStrategy() {
            return new IStrategy() {
                public int getBatchEventCount() { return 3; }
                public int getPostMaxEventCount() { return 2; }
                public long getPostPeriodSeconds() { return 3600; }
            };
        }

        public void postString(String url, Map<String, String> headers, String body, HttpRequestCallback callback) {
            try {
                posts.add(new JSONObject(body));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            callback.onSuccess(status, "");
        }
    }

    @Test
    public void eventsWaitForTheBatchAndGoInPostsOfTheMaximum() throws Exception {
        Provider provider = new Provider();
        DataTracker.init(RuntimeEnvironment.getApplication(), provider);
        DataTracker.onEvent(Collections.singletonMap("action", "a1"));
        DataTracker.onEvent(Collections.singletonMap("action", "a2"));
        assertEquals(0, provider.posts.size());
        DataTracker.onEvent(Collections.singletonMap("action", "a3"));
        assertEquals(2, provider.posts.size());
        JSONObject first = provider.posts.get(0);
        assertEquals("topic_a", first.getString("topic"));
        assertEquals("m-1", first.getString("member_id"));
        assertEquals(2, first.getJSONArray("events").length());
        assertEquals(1234L, first.getJSONArray("events").getJSONObject(0).getLong("ts"));
        assertEquals("a3", provider.posts.get(1).getJSONArray("events").getJSONObject(0).getString("action"));

        // a refused post keeps its event for the next one
        provider.status = 500;
        DataTracker.onEventImmediate(Collections.singletonMap("action", "now"));
        provider.status = 200;
        DataTracker.flush();
        assertEquals("now", provider.posts.get(3).getJSONArray("events").getJSONObject(0).getString("action"));
    }
}
