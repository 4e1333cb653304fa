/*
 * Stand-in for the LeanCloud storage server. It serves only the REST class
 * query that the app's LcUtil sends (GET /1.1/classes/{className}, as made by
 * storage-core's LCQuery), on loopback (127.0.0.1) only, from data given at
 * start. Nothing is stored or changed; every other request gets a JSON error.
 */
package leancloud.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Answers {@code GET /1.1/classes/{className}} with {@code {"results":[...]}}.
 * <p>
 * Data is a JSON object mapping a class name to an array of objects, e.g.
 * {@code {"Config":[{"control":true,"appOpen":true,"url":"https://example.org"}]}}.
 * Objects lacking {@code objectId}, {@code createdAt} or {@code updatedAt} get them at start.
 * Query parameters honoured: {@code where} (plain equality on top-level fields; operator
 * conditions such as {@code {"$gt":1}} are ignored), {@code skip} and {@code limit}
 * (default 100, as the real server). Results keep data order; {@code order}/{@code keys} are ignored.
 * An unknown class gives empty results.
 */
public class StorageServer {
    private static final String CLASSES_PATH = "/1.1/classes/";
    private static final int DEFAULT_LIMIT = 100;

    private final HttpServer server;
    private final Map<String, JsonArray> classes;

    private StorageServer(HttpServer server, Map<String, JsonArray> classes) {
        this.server = server;
        this.classes = classes;
    }

    /**
     * Starts serving {@code dataJson} on 127.0.0.1:{@code port} (0 picks a free port).
     */
    public static StorageServer start(int port, String dataJson) {
        Map<String, JsonArray> classes = parseData(dataJson);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        StorageServer s = new StorageServer(http, classes);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** Port actually bound (useful after {@code start(0, ...)}). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stops serving at once. */
    public void stop() {
        server.stop(0);
    }

    /** Usage: {@code StorageServer <port> <data.json>}; runs until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java leancloud.standin.StorageServer <port> <data.json>");
            System.exit(2);
        }
        String data = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        StorageServer s = start(Integer.parseInt(args[0]), data);
        System.out.println("LeanCloud storage stand-in listening on http://127.0.0.1:" + s.getPort());
    }

    private static Map<String, JsonArray> parseData(String dataJson) {
        JsonElement root = JsonParser.parseString(dataJson);
        if (!root.isJsonObject()) {
            throw new IllegalArgumentException("data must be a JSON object of class name -> array of objects");
        }
        String now = isoDate(new Date());
        Map<String, JsonArray> classes = new HashMap<>();
        int serial = 0;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) {
                throw new IllegalArgumentException("class " + e.getKey() + " must map to an array");
            }
            JsonArray objects = new JsonArray();
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                if (!o.isJsonObject()) {
                    throw new IllegalArgumentException("class " + e.getKey() + " has a non-object entry");
                }
                JsonObject obj = o.getAsJsonObject().deepCopy();
                serial++;
                if (!obj.has("objectId")) {
                    obj.addProperty("objectId", String.format(Locale.ROOT, "%024x", serial));
                }
                if (!obj.has("createdAt")) {
                    obj.addProperty("createdAt", now);
                }
                if (!obj.has("updatedAt")) {
                    JsonElement created = obj.get("createdAt");
                    obj.addProperty("updatedAt", created.isJsonPrimitive() ? created.getAsString() : now);
                }
                objects.add(obj);
            }
            classes.put(e.getKey(), objects);
        }
        return classes;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String className = path.startsWith(CLASSES_PATH) ? path.substring(CLASSES_PATH.length()) : "";
            if (className.isEmpty() || className.contains("/")) {
                send(ex, 404, error(404, "Not found: " + ex.getRequestMethod() + " " + path));
                return;
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, error(405, "Only GET (query) is served on " + path));
                return;
            }
            Map<String, String> params = queryParams(ex.getRequestURI().getRawQuery());
            JsonObject where = params.containsKey("where")
                    ? JsonParser.parseString(params.get("where")).getAsJsonObject() : new JsonObject();
            int skip = params.containsKey("skip") ? Integer.parseInt(params.get("skip")) : 0;
            int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : DEFAULT_LIMIT;

            JsonArray results = new JsonArray();
            JsonArray objects = classes.containsKey(className) ? classes.get(className) : new JsonArray();
            int matched = 0;
            for (JsonElement o : objects) {
                if (results.size() >= limit) {
                    break;
                }
                if (matches(o.getAsJsonObject(), where) && matched++ >= skip) {
                    results.add(o);
                }
            }
            JsonObject body = new JsonObject();
            body.add("results", results);
            send(ex, 200, body);
        } catch (RuntimeException e) {
            send(ex, 400, error(107, "Bad request: " + e));
        }
    }

    /** Plain equality on each top-level field; operator objects and arrays are not checked. */
    private static boolean matches(JsonObject obj, JsonObject where) {
        for (Map.Entry<String, JsonElement> c : where.entrySet()) {
            JsonElement want = c.getValue();
            if (want.isJsonObject() || want.isJsonArray()) {
                continue;
            }
            JsonElement have = obj.get(c.getKey());
            if (want.isJsonNull() ? have != null && !have.isJsonNull() : !want.equals(have)) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> queryParams(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("error", message);
        return e;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String isoDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
