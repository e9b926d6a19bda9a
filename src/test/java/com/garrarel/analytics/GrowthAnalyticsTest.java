package com.garrarel.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garrarel.analytics.util.SharedPrefs;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.manager.JFIdentifierManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class GrowthAnalyticsTest {
    private HttpServer collector;
    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        if (collector != null) {
            collector.stop(0);
        }
    }

    /** A collector that reads the "d" parameter as any server would: URL-decoded, Base64, gzip. */
    private void startCollector() throws Exception {
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/jgb", exchange -> {
            try {
                String d = null;
                for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                    if (pair.startsWith("d=")) {
                        d = URLDecoder.decode(pair.substring(2), "UTF-8");
                    }
                }
                InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(d)));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                received.add(new JSONObject(out.toString("UTF-8")));
                exchange.sendResponseHeaders(204, -1);
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        });
        collector.start();
        GrowthConfig.eventLogUrl = "http://127.0.0.1:" + collector.getAddress().getPort() + "/jgb";
    }

    @Test
    public void initThenTrackEventPersistsAndUploadsIt() throws Exception {
        startCollector();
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

        JSONObject body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("collector got no upload", body);
        assertEquals("game_en", body.getString("app_key"));
        assertEquals("dtu-7", body.getJSONObject("device_info").getString("dtu"));
        assertEquals("oaid-9", body.getJSONObject("device_info").getString("oaid"));
        assertEquals("m-1", body.getJSONObject("user_profile").getString("member_id"));
        JSONArray events = body.getJSONArray("event");
        assertEquals(100200200, events.getJSONObject(0).getInt("event_id"));
        assertEquals("v", events.getJSONObject(0).getJSONObject("properties").getString("k"));

        // the 204 answer removes the persisted copy on the main thread
        for (int i = 0; i < 50 && !((java.util.List<?>) SharedPrefs.getObject("sp_event_list")).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((java.util.List<?>) SharedPrefs.getObject("sp_event_list")).isEmpty());
    }
}
