package com.norvarel.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.basic.RetrofitHttpService;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.FileCallback;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.RequestType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    static class Echo {
        String method;
        String name;
    }

    private HttpServer server;
    private String base;
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final RequestManager manager = new RequestManager();
    private final RequestUtils.Builder builder = new RequestUtils.Builder(RuntimeEnvironment.getApplication());
    private final FileCallback callback = new FileCallback() {
        @Override
        public void onSuccess(Object response) {
            results.add("text:" + response);
        }

        @Override
        public void onResponse(Object response) {
            results.add(response);
        }

        @Override
        public void onFailed(APIStatus status) {
            results.add(status);
        }
    };

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            String form = ex.getRequestMethod().equals("POST")
                    ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
            String name = URLDecoder.decode(form.substring(form.indexOf("name=") + 5), "UTF-8");
            send(ex, 200, "{\"method\":\"" + ex.getRequestMethod() + "\",\"name\":\"" + name + "\"}");
        });
        server.createContext("/file.bin", ex -> send(ex, 200, "file body"));
        server.createContext("/missing", ex -> send(ex, 404, "not here"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void send(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getAndPostAreParsedIntoTheClass() throws Exception {
        RetrofitHttpService api = manager.getService(base, RetrofitHttpService.class);
        manager.getResponse(builder, api.get("echo", Collections.singletonMap("name", "Ann Lee")), Echo.class, callback);
        Echo got = (Echo) results.poll(10, TimeUnit.SECONDS);
        assertEquals("GET", got.method);
        assertEquals("Ann Lee", got.name);

        manager.getResponse(builder, api.post("echo", Collections.singletonMap("name", "Bo")), Echo.class, callback);
        got = (Echo) results.poll(10, TimeUnit.SECONDS);
        assertEquals("POST", got.method);
        assertEquals("Bo", got.name);
    }

    @Test
    public void httpErrorReachesOnFailedWithItsStatus() throws Exception {
        RetrofitHttpService api = manager.getService(base, RetrofitHttpService.class);
        manager.getResponse(builder, api.get("missing", Collections.emptyMap()), Echo.class, callback);
        assertEquals(404, ((APIStatus) results.poll(10, TimeUnit.SECONDS)).code);

        manager.getResponse(builder, api.post("missing", Collections.singletonMap("name", "a.png")), callback);
        assertEquals(-10000, ((APIStatus) results.poll(10, TimeUnit.SECONDS)).code);
    }

    @Test
    public void downloadEndsAtTheSavePath() throws Exception {
        HttpConfig.getInstance().baseUrl = base;
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        DownloadInfo info = new DownloadInfo();
        info.tempPath = new File(dir, "dl.tmp").getPath();
        info.tempProgressPath = new File(dir, "dl.progress").getPath();
        info.savePath = new File(dir, "saved/file.bin").getPath();
        DownloadCallback done = new DownloadCallback() {
            @Override
            public void onSuccess(Object response) {
                results.add(response);
            }

            @Override
            public void onFailed(APIStatus status) {
                results.add(status);
            }

            @Override
            public void onCompleted() {
                results.add("completed");
            }
        };
        RetrofitHttpService service = manager.getService(RequestType.Download, done);
        manager.getResponse(builder, service.download(base + "file.bin"), info, done);

        assertEquals(info, results.poll(10, TimeUnit.SECONDS));
        assertEquals("file body", new String(Files.readAllBytes(new File(info.savePath).toPath()), StandardCharsets.UTF_8));
        assertEquals("completed", results.poll(10, TimeUnit.SECONDS));
        assertFalse(new File(info.tempPath).exists());
    }
}
