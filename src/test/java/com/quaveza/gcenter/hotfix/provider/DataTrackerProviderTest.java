package com.quaveza.gcenter.hotfix.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvarel.framework.core.common.App;
import com.norvarel.platform.datatracker.DataTracker;
import com.quaveza.gcenter.base.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataTrackerProviderTest {

    @Test
    public void aFullBatchOfEventsIsPostedToTheLogCollector() throws Exception {
        StandInServer.start();
        Application context = RuntimeEnvironment.getApplication();
        App.setApplicationContext(context);
        DataTracker.init(context, new DataTrackerProvider());
        for (int i = 0; i < 20; i++) {
            HashMap<String, String> params = new HashMap<>();
            params.put("slot_id", "s" + i);
            EventUtils.trackEvent("NAGame/Sdk", "batch_test", "l" + i, params);
        }

        Set<String> slots = new HashSet<>();
        for (int wait = 0; wait < 100 && slots.size() < 20; wait++) {
            Thread.sleep(50);
            for (StandInServer.Request request : StandInServer.LOG) {
                if (request.path.equals("/gcenter/log")) {
                    JsonObject body = request.json();
                    assertEquals("log_cpc_iaa_client_v3", body.get("topic").getAsString());
                    JsonArray events = body.getAsJsonArray("events");
                    assertTrue(events.size() <= 20);
                    for (int e = 0; e < events.size(); e++) {
                        JsonObject event = events.get(e).getAsJsonObject();
                        if ("batch_test".equals(event.get("action").getAsString())) {
                            slots.add(event.get("slot_id").getAsString());
                        }
                    }
                }
            }
        }
        assertEquals(20, slots.size());
    }
}
