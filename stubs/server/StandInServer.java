/*
 * Stand-in for the servers this app talks to (its backend, the game-centre API, the collectors and
 * the update host), none of which can be had here. One in-process HTTP server (JDK httpserver) on
 * localhost:PORT, which the domain settings of the app point at. Each area registers the paths
 * its code calls (see register()); answers are built from what each request sends. Other paths
 * answer 404.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    /** The port the app's domain settings name. */
    public static final int PORT = 18080;
    public static final String BASE = "http://localhost:" + PORT;
    private static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** Every request served, in order, for a run or a test to read. */
    public static final List<Request> LOG = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public interface Handler {
        /** Returns the body: a String (sent as JSON text), a byte[], or a Response. */
        Object handle(Request request) throws Exception;
    }

    public static final class Response {
        final int status;
        final byte[] body;
        final String contentType;

        public Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public static final class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public byte[] body;
        /** The params an encrypted request sent (UserToolRoutes.encrypted decodes them) or a decoded batch, else null. */
        public JsonObject params;

        /** A form field, else a query parameter, else null. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    /** Starts the server once per process; later calls return at once. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        register();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + PORT + " is taken", e);
        }
        server.createContext("/", StandInServer::serve);
        server.start();
    }

    /** The paths of each area. */
    private static void register() {
        GcenterShellRoutes.register();
        GameCenterRoutes.register();
        GcTaskRoutes.register();
        LibsRoutes.register();
        UserToolRoutes.register();
        AppRoutes.register();
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** The envelope the app's APIs read: {code, message, data}. */
    public static String ok(Object data) {
        return envelope(0, "success", data);
    }

    public static String fail(int code, String message) {
        return envelope(code, message, null);
    }

    public static String envelope(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.add("data", GSON.toJsonTree(data));
        return out.toString();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.headers = exchange.getRequestHeaders();
        request.body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery(), request.query);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.text(), request.form);
        }
        LOG.add(request);
        Handler handler = ROUTES.get(request.path);
        Response response;
        try {
            Object body = handler == null ? new Response(404, new byte[0], "text/plain") : handler.handle(request);
            if (body instanceof Response) {
                response = (Response) body;
            } else if (body instanceof byte[]) {
                response = new Response(200, (byte[]) body, "application/octet-stream");
            } else {
                response = new Response(200, String.valueOf(body).getBytes(StandardCharsets.UTF_8),
                        "application/json;charset=utf-8");
            }
        } catch (Exception e) {
            response = new Response(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
