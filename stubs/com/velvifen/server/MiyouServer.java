// Server replacement for the app's backend (which can't be had here): JDK HttpServer + Gson, its
// state in memory, seeded from a data file given at start. Every answer is {code, desc, data};
// code 0 is success. Start: MiyouServer [port] [data file].
package com.velvifen.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MiyouServer {

    public interface Route {
        /** user is the caller's account by its token, or null. */
        Object handle(JsonObject request, JsonObject user) throws Fail;
    }

    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    public final JsonObject data;
    final HttpServer http;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Gson gson = new Gson();

    public MiyouServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LoginRoutes.register(this);
        PayRoutes.register(this);
        StoreRoutes.register(this);
        UserRoutes.register(this);
        MatchRoutes.register(this);
        MessageRoutes.register(this);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        http.createContext("/" + path, exchange -> {
            JsonObject answer = new JsonObject();
            try {
                JsonObject request = request(exchange);
                synchronized (this) {
                    Object result = route.handle(request, tokens.get(exchange.getRequestHeaders().getFirst("token")));
                    answer.addProperty("code", 0);
                    answer.addProperty("desc", "ok");
                    answer.add("data", gson.toJsonTree(result));
                }
            } catch (Fail fail) {
                answer.addProperty("code", fail.code);
                answer.addProperty("desc", fail.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The query parameters and the JSON body's fields in one object. */
    private static JsonObject request(HttpExchange exchange) throws IOException, Fail {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = new JsonObject();
        if (!body.isBlank()) {
            try {
                request = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式错误");
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return request;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public JsonObject findUser(String field, String value) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonElement v = u.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject loggedIn(JsonObject user) throws Fail {
        if (user == null) throw new Fail(401, "请先登录");
        return user;
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public static String text(JsonObject request, String field) {
        JsonElement v = request.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** One page of list from the request's offset: {key: items, offset: next offset or -1 after the last page}. */
    public static JsonObject page(JsonArray list, JsonObject request, String key, int size) {
        String given = text(request, "offset");
        int offset = given.isEmpty() ? 0 : Integer.parseInt(given);
        JsonArray items = new JsonArray();
        for (int i = Math.max(offset, 0); offset >= 0 && i < list.size() && items.size() < size; i++) {
            items.add(list.get(i));
        }
        int next = offset + items.size();
        JsonObject page = new JsonObject();
        page.add(key, items);
        page.addProperty("offset", offset < 0 || next >= list.size() ? -1 : next);
        return page;
    }

    public static void main(String[] args) throws IOException {
        MiyouServer server = new MiyouServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/miyou-data.json");
        System.out.println("Server replacement at " + server.baseUrl());
    }
}
