package com.norvarel.framework.http.napi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class NAPIModuleTest {
    private HttpServer server;
    private String base;
    private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final StringRequestHandler handler = new StringRequestHandler() {
        @Override
        public void onSuccess(HttpRequest request, int statusCode, String response) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(statusCode + " " + response);
        }

        @Override
        public void onFailed(HttpRequest request, String message, Throwable e) {
            results.add("failed");
        }

        @Override
        public void onCancel(HttpRequest request) {
            results.add("cancel");
        }
    };

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers with what it got: method, header "tuid", query and body
        server.createContext("/api", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("tuid") + "|"
                    + ex.getRequestURI().getRawQuery() + "|" + body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("/bad") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String next() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.poll();
    }

    @Test
    public void getPostAndPostStringSendWhatTheyAreGiven() throws Exception {
        NAPIModule.napi().exec(Method.Get, base, Collections.singletonMap("tuid", "t1"),
                NameValueUtils.init().append("a", "1 2").append("v", 7).build(), handler);
        assertEquals("200 GET|t1|a=1%202&v=7|", next());

        NAPIModule.napi().exec(Method.Post, base, null, NameValueUtils.init().append("a", "x").build(), handler);
        assertEquals("200 POST|null|null|a=x", next());

        NAPIModule.napi().postString(base + "/bad", null, "{\"k\":1}", handler);
        assertEquals("500 POST|null|null|{\"k\":1}", next());
    }

    @Test
    public void unreachableServerReachesOnFailed() throws Exception {
        server.stop(0);
        NAPIModule.napi().exec(Method.Get, base, null, null, handler);
        assertEquals("failed", next());
    }
}
