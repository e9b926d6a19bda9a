package com.quaveza.perfmonitor.qculog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class CulogTest {
    private HttpServer apm;

    @After
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (apm != null) {
            apm.stop(0);
        }
    }

    @Test
    public void writesWithoutTheNativeLibraryAndSalvageUploadsTodaysLogZipped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Culog.init(context, true, 1, true);
        Culog.ins.w("plain line");
        Culog.ins.w(Culog.BUSINESS_FLAG, "business line");
        Culog.ins.w(999, "flag out of range");
        Culog.ins.flush();
        File log = new File(Culog.getDirPath(), Culog.NATIVE_FILE_NAME);
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("%-%0%-%plain line\r\n"));
        assertTrue(text.contains("%-%401%-%business line\r\n"));
        assertFalse(text.contains("out of range"));

        // the APM collector, reached the way this machine's network settings send it: a proxy
        LinkedBlockingQueue<byte[]> uploads = new LinkedBlockingQueue<>();
        apm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apm.createContext("/apm-server/trace-log", ex -> {
            uploads.add(ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        apm.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(apm.getAddress().getPort()));

        Map<String, String> params = new HashMap<>();
        params.put("uid", "u-1");
        CulogSalvage.culogSalvage(params);
        byte[] body = uploads.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload", body);
        String form = new String(body, StandardCharsets.ISO_8859_1);
        assertTrue(form.contains("name=\"cmdId\"\r\nContent-Length: 1\r\n\r\n5"));
        assertTrue(form.contains("name=\"state\"\r\nContent-Length: 1\r\n\r\n1"));
        assertTrue(form.contains("name=\"uid\"\r\nContent-Length: 3\r\n\r\nu-1"));

        int zipAt = form.indexOf("PK\u0003\u0004");
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body, zipAt, body.length - zipAt));
        assertEquals(Culog.NATIVE_FILE_NAME, zip.getNextEntry().getName());
        assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("business line"));
    }
}
