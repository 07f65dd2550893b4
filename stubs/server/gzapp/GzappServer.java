/*
 * Stand-in for the app's server (gzapp), for runs and tests: a small HTTP server on the JDK's
 * com.sun.net.httpserver. Every answer under /gzapp/api/ is {code, msg, data}, computed from the
 * made-up data in data.json (copied per server, so what a request adds lasts while it runs) and
 * from the request. Other paths under /gzapp/ serve the pages beside this file.
 */
package gzapp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GzappServer {
    static final String ROOT = "/gzapp/";
    static final Gson GSON = new GsonBuilder().create();

    /** One API: computes the answer's data from the request, or throws ApiException. */
    public interface Api {
        Object answer(Request request);
    }

    /** An answer with a code other than 200. */
    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request's method, parameters (query and form body), headers and raw body. */
    public static class Request {
        public final String method;
        public final Map<String, String> params;
        public final String contentType;
        public final byte[] body;

        Request(String method, Map<String, String> params, String contentType, byte[] body) {
            this.method = method;
            this.params = params;
            this.contentType = contentType;
            this.body = body;
        }

        /** The parameter, or "" when it is missing. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter; a missing or empty one answers 400. */
        public String require(String name) {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiException(400, "缺少参数: " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public double doubleParam(String name, double defaultValue) {
            try {
                return Double.parseDouble(param(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();
    /** The data, as loaded from data.json and changed by requests since. */
    public final JsonObject data = new JsonObject();
    /** Bytes that requests stored (an uploaded picture...), served under /gzapp/files/NAME. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** @param port the port on 127.0.0.1; 0 takes a free one */
    public GzappServer(int port) throws IOException {
        reset();
        UcenterApi.register(this);
        WeatherApi.register(this);
        InteractionApi.register(this);
        QualityApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, this::handle);
    }

    public void route(String path, Api api) {
        apis.put(path, api);
    }

    public GzappServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address that gzapp.api and gzapp.web take: http://127.0.0.1:port/gzapp/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    /** The user whose id the app sends as its token; none answers 401, and the app logs in again. */
    public JsonObject userByToken(String token) {
        for (JsonElement user : array("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        throw new ApiException(401, "请先登录");
    }

    /** Keeps the bytes and answers the address at which they are served. */
    public String store(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl() + "files/" + name;
    }

    /** Puts the data back as data.json gives it, dropping what requests added or changed. */
    public void reset() throws IOException {
        files.clear();
        try (InputStream in = GzappServer.class.getResourceAsStream("data.json")) {
            JsonObject fresh = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (data) {
                for (String key : new java.util.ArrayList<>(data.keySet())) {
                    data.remove(key);
                }
                for (Map.Entry<String, JsonElement> entry : fresh.entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = readAll(exchange.getRequestBody());
            Api api = apis.get(path);
            if (api != null) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                }
                Request request = new Request(exchange.getRequestMethod(), params, contentType, body);
                send(exchange, 200, "application/json;charset=utf-8", answer(api, request).getBytes(StandardCharsets.UTF_8));
            } else {
                servePage(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private String answer(Api api, Request request) {
        JsonObject envelope = new JsonObject();
        synchronized (data) {
            try {
                Object result = api.answer(request);
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "success");
                envelope.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            } catch (ApiException e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            }
        }
        return GSON.toJson(envelope);
    }

    private void servePage(HttpExchange exchange, String path) throws IOException {
        byte[] stored = path.startsWith("files/") ? files.get(path.substring("files/".length())) : null;
        if (stored != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, stored);
            return;
        }
        InputStream in = path.endsWith(".html") && !path.contains("..")
                ? GzappServer.class.getResourceAsStream(path) : null;
        if (in == null) {
            send(exchange, 404, "text/plain;charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream page = in) {
            send(exchange, 200, "text/html;charset=utf-8", readAll(page));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                params.put(name, value);
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the stand-in on the given port (default 9990) until the process ends. */
    public static void main(String[] args) throws IOException {
        GzappServer server = new GzappServer(args.length > 0 ? Integer.parseInt(args[0]) : 9990).start();
        System.out.println("gzapp stand-in at " + server.baseUrl());
    }
}
