package com.norvarel.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class HttpLiteTest {
    static class Reply {
        String method;
        String got;
    }

    private HttpServer server;
    private String base;
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/r", ex -> {
            String got = ex.getRequestMethod().equals("GET") ? ex.getRequestURI().getRawQuery()
                    : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace("\"", "'");
            byte[] out = ("{\"method\":\"" + ex.getRequestMethod() + "\",\"got\":\"" + got + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/r";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Object next() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.poll();
    }

    @Test
    public void getAndPostParseTheBodyToTheCallbacksType() throws Exception {
        HttpLite.get().doGet(base, Collections.singletonMap("q", "a b"), new HttpLite.HttpCallback<Reply>() {
            @Override
            public void onSuccess(Reply result) {
                results.add(result);
            }
        });
        Reply reply = (Reply) next();
        assertEquals("GET", reply.method);
        assertEquals("q=a+b", reply.got);

        HttpLite.get().doPost(base, Collections.singletonMap("k", "v"), new HttpLite.HttpCallback<Reply>() {
            @Override
            public void onSuccess(Reply result) {
                results.add(result);
            }
        });
        reply = (Reply) next();
        assertEquals("POST", reply.method);
        assertEquals("{'k':'v'}", reply.got);
    }
}
