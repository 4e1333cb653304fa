/*
 * Stand-in for the LeanCloud storage server. It serves only the REST class
 * query that the app's LcUtil sends (GET /1.1/classes/{className}, as made by
 * storage-core's LCQuery), on loopback (127.0.0.1) only, from data given at
 * start. Nothing is stored or changed; every other path gets a JSON error.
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Answers {@code GET /1.1/classes/{className}?limit=n} with {@code {"results":[...]}}, the
 * class's objects in data order.
 * <p>
 * Data is a JSON object mapping a class name to an array of objects, e.g.
 * {@code {"Config":[{"control":true,"appOpen":true,"url":"https://example.org"}]}}.
 * Objects lacking {@code objectId}, {@code createdAt} or {@code updatedAt} get them at start.
 */
public class StorageServer {
    private static final String CLASSES_PATH = "/1.1/classes/";

    private final HttpServer server;
    private final JsonObject classes;

    private StorageServer(HttpServer server, JsonObject classes) {
        this.server = server;
        this.classes = classes;
    }

    /**
     * Starts serving {@code dataJson} on 127.0.0.1:{@code port}.
     */
    public static StorageServer start(int port, String dataJson) throws IOException {
        JsonObject classes = JsonParser.parseString(dataJson).getAsJsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = format.format(new Date());
        int serial = 0;
        for (Map.Entry<String, JsonElement> entry : classes.entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                serial++;
                if (!object.has("objectId")) {
                    object.addProperty("objectId", String.format(Locale.ROOT, "%024x", serial));
                }
                for (String date : new String[]{"createdAt", "updatedAt"}) {
                    if (!object.has(date)) {
                        object.addProperty(date, now);
                    }
                }
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StorageServer storageServer = new StorageServer(http, classes);
        http.createContext("/", storageServer::handle);
        http.start();
        return storageServer;
    }

    /** Stops serving at once. */
    public void stop() {
        server.stop(0);
    }

    /** Usage: {@code StorageServer <port> <data.json>}; runs until killed. */
    public static void main(String[] args) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        start(Integer.parseInt(args[0]), data);
        System.out.println("LeanCloud storage stand-in listening on http://127.0.0.1:" + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String className = path.startsWith(CLASSES_PATH) ? path.substring(CLASSES_PATH.length()) : "";
        JsonObject body = new JsonObject();
        if (className.isEmpty() || !"GET".equals(exchange.getRequestMethod())) {
            body.addProperty("code", 404);
            body.addProperty("error", "Not found: " + exchange.getRequestMethod() + " " + path);
            send(exchange, 404, body);
            return;
        }
        // Defaults to 100 as LeanCloud does, but a limit above LeanCloud's cap of 1000 is not cut
        // down here.
        int limit = 100;
        String query = exchange.getRequestURI().getQuery();
        // Only limit is read; where, order, skip and keys, which LeanCloud applies, are ignored,
        // as are the X-LC-Id and X-LC-Key headers it requires.
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("limit=")) {
                limit = Integer.parseInt(parameter.substring("limit=".length()));
            }
        }
        JsonArray results = new JsonArray();
        if (classes.has(className)) {
            for (JsonElement object : classes.getAsJsonArray(className)) {
                if (results.size() < limit) {
                    results.add(object);
                }
            }
        }
        body.add("results", results);
        send(exchange, 200, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
