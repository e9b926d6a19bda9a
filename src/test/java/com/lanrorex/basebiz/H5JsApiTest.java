package com.lanrorex.basebiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class H5JsApiTest {
    private H5WebView webView;

    @Before
    public void setUp() {
        Env.start();
        webView = new H5WebView(RuntimeEnvironment.getApplication());
        Robolectric.setupActivity(Activity.class).setContentView(webView);
    }

    /** What the page's bridge script does: _dsbridge.call(method, JSON of {data, _dscbstub}). */
    private JSONObject call(String method, String data, String callback) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        String argument = "{\"data\":" + data + (callback == null ? "" : ",\"_dscbstub\":\"" + callback + "\"") + "}";
        return new JSONObject((String) call.invoke(bridge, method, argument));
    }

    @Test
    public void pageRequestReachesTheServerAndCompletesItsCallback() throws Exception {
        JSONObject sent = call("request", "{\"url\":\"" + StandInServer.BASE + "/tool/get_ip\",\"method\":\"post\",\"data\":{\"from\":\"page\"}}", "cb7");
        assertEquals(0, sent.getInt("code"));
        Env.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("window[\"cb7\"]"));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"ip\":\"127.0.0.1\"") && script.contains("delete window[\"cb7\"]"));
    }

    @Test
    public void pageGettersAnswerAtOnceAndToastsShow() throws Exception {
        JSONObject system = call("getSystemInfo", "{}", null).getJSONObject("data");
        assertEquals("android", system.getString("platform"));
        assertEquals("1.0.0", system.getString("version"));
        assertEquals("moren", system.getString("channel"));
        assertEquals(0, call("getUserInfo", "{}", null).getInt("code"));
        assertEquals(-1, call("noSuchMethod", "{}", null).getInt("code"));

        call("showToast", "{\"title\":\"已复制\"}", null);
        assertEquals("已复制", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
