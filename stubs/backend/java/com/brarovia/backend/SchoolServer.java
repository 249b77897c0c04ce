// Stand-in for the school's backend server (index.php?act=...), see stubs/backend/seed.json.
package com.brarovia.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in: records each request, unpacks the form field "key" (form-encoded
 * form, see CipherUtil) and lets {@link SchoolState} answer. "{host}" in answers becomes the Host header.
 */
public final class SchoolServer {

    /** One received request: query, headers (lower-case names) and form fields after unpacking "key". */
    public static final class Received {
        private final String method, path;
        private final Map<String, String> query, headers, form;
        private final List<String> rawFormNames;

        Received(String method, String path, Map<String, String> query, Map<String, String> headers,
                 Map<String, String> form, List<String> rawFormNames) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.form = form;
            this.rawFormNames = rawFormNames;
        }

        public String method() { return method; }
        public String path() { return path; }
        public Map<String, String> query() { return query; }
        public Map<String, String> headers() { return headers; }
        public Map<String, String> form() { return form; }
        public List<String> rawFormNames() { return rawFormNames; }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final SchoolState state;
    private volatile boolean unavailable;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private SchoolServer(HttpServer http, SchoolState state) {
        this.http = http;
        this.state = state;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static SchoolServer start(int port, Path seedJson) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedJson)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SchoolServer server = new SchoolServer(http, new SchoolState(seed));
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: while unavailable, every request is recorded and answered 503, as an overloaded server does. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** Test-only: VIP is a purchase, no HTTP endpoint sets it. */
    public void setVip(long uid, boolean vip) {
        state.setVip(uid, vip);
    }

    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Received last() {
        synchronized (received) {
            return received.isEmpty() ? null : received.get(received.size() - 1);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        int status = 200;
        try {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0));
            });
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> raw = parseForm(body);
            Map<String, String> form = raw.containsKey("key") ? parseForm(raw.get("key")) : raw;
            String path = ex.getRequestURI().getPath();
            received.add(new Received(ex.getRequestMethod(), path, Collections.unmodifiableMap(query),
                    Collections.unmodifiableMap(headers), Collections.unmodifiableMap(form),
                    Collections.unmodifiableList(new ArrayList<>(raw.keySet()))));

            JsonObject out;
            if (unavailable) {
                status = 503;
                out = SchoolState.fail(503, "unavailable");
            } else if ("/index.php".equals(path)) {
                out = state.answer(query.get("act"), query, form, headers);
            } else {
                status = 404;
                out = SchoolState.fail(404, "not found");
            }
            String host = headers.getOrDefault("host", "127.0.0.1:" + getPort());
            answer = new GsonBuilder().disableHtmlEscaping().create().toJson(out).replace("{host}", host);
        } catch (RuntimeException e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Reads name=value&amp;... (URL-encoded); the first value of a name wins. */
    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    /** args: [port] [seed path] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        SchoolServer server = start(port, seed);
        System.out.println("listening on 127.0.0.1:" + server.getPort());
    }
}
