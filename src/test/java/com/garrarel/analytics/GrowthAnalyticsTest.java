package com.garrarel.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garrarel.analytics.util.SharedPrefs;
import com.google.gson.JsonObject;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.manager.JFIdentifierManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GrowthAnalyticsTest {

    /**
     * The first batch since the server's log had that many entries; the stand-in's collector reads
     * the "d" parameter as any server would: URL-decoded, Base64, gzip.
     */
    private static JsonObject received(int since) throws Exception {
        for (int i = 0; i < 100; i++) {
            JsonObject batch = StandInServer.LOG.stream().skip(since).filter(r -> "/api/v1/jgb".equals(r.path) && r.params != null)
                    .map(r -> r.params).findFirst().orElse(null);
            if (batch != null) {
                return batch;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("collector got no upload");
    }

    @Test
    public void initThenTrackEventPersistsAndUploadsIt() throws Exception {
        StandInServer.start();
        GrowthConfig.eventLogUrl = StandInServer.BASE + "/api/v1/jgb";
        int served = StandInServer.LOG.size();
        Context context = RuntimeEnvironment.getApplication();
        // the OAID the app's identifier manager kept from an earlier run
        PreferenceUtil.putString(context, "key_jf_oaid", "oaid-9");
        JFIdentifierManager.getInstance().initIdentifier(context);
        GrowthAnalytics.getInstance().init(context,
                new InitOptions().setAppKey("game_en").setAppSecret("secret").setUserId("dtu-7"));
        GrowthAnalytics.getInstance().setMemberId("m-1");

        GrowthAnalytics.getInstance().trackEventImmediately(100200200, new JSONObject().put("k", "v"));
        // persisted before the upload
        java.util.List<Integer> saved = SharedPrefs.getObject("sp_event_list");
        assertEquals(1, saved.size());

        JsonObject body = received(served);
        assertEquals("game_en", body.get("app_key").getAsString());
        assertEquals("dtu-7", body.getAsJsonObject("device_info").get("dtu").getAsString());
        assertEquals("oaid-9", body.getAsJsonObject("device_info").get("oaid").getAsString());
        assertEquals("m-1", body.getAsJsonObject("user_profile").get("member_id").getAsString());
        JsonObject event = body.getAsJsonArray("event").get(0).getAsJsonObject();
        assertEquals(100200200, event.get("event_id").getAsInt());
        assertEquals("v", event.getAsJsonObject("properties").get("k").getAsString());

        // the collector's answer removes the persisted copy on the main thread
        for (int i = 0; i < 50 && !((java.util.List<?>) SharedPrefs.getObject("sp_event_list")).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((java.util.List<?>) SharedPrefs.getObject("sp_event_list")).isEmpty());

        // the same event twice in one second: each copy is kept under its own key
        GrowthAnalytics.getInstance().trackEvent(100200201).trackEvent(100200201);
        java.util.List<Integer> twice = SharedPrefs.getObject("sp_event_list");
        assertEquals(2, new java.util.HashSet<>(twice).size());
        for (int id : twice) {
            assertTrue(SharedPrefs.getString("" + id, "").contains("100200201"));
        }
    }
}
