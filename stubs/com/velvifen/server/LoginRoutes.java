// Server replacement (see MiyouServer): login, SMS codes, passwords and the profile.
package com.velvifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class LoginRoutes {

    static void register(MiyouServer s) {
        s.route("api/login/password", (request, user) -> {
            JsonObject u = s.findUser("phone", MiyouServer.text(request, "phone"));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(MiyouServer.text(request, "password"))) {
                throw new MiyouServer.Fail(1002, "账号或密码错误");
            }
            return session(s, u);
        });
        // The SMS gateway is a host: a code is printed to the console, kept by phone and type until used.
        Map<String, String> codes = new HashMap<>();
        Random random = new Random();
        s.route("api/sms/send", (request, user) -> {
            String phone = MiyouServer.text(request, "phone"), type = MiyouServer.text(request, "phoneCheckCodeType");
            if (!type.equals("login") && !type.equals("forget_pwd")) throw new MiyouServer.Fail(1003, "验证码类型错误");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone + "/" + type, code);
            System.out.println("SMS code for " + phone + " (" + type + "): " + code);
            return null;
        });
        s.route("api/login/sms", (request, user) -> {
            String phone = useCode(codes, request, "login");
            JsonObject u = s.findUser("phone", phone);
            if (u == null) {
                JsonArray users = s.data.getAsJsonArray("users");
                u = JsonParser.parseString("{nickname:'',gender:0,headImage:'',perfect:false,showSearch:false,balance:0}").getAsJsonObject();
                u.addProperty("uid", 1001 + users.size());
                u.addProperty("phone", phone);
                users.add(u);
            }
            return session(s, u);
        });
        s.route("api/password/forget", (request, user) -> {
            JsonObject u = s.findUser("phone", useCode(codes, request, "forget_pwd"));
            if (u == null) throw new MiyouServer.Fail(1005, "账号不存在");
            u.addProperty("password", MiyouServer.text(request, "password"));
            return null;
        });
        s.route("api/user/perfect", (request, user) -> {
            JsonObject u = MiyouServer.loggedIn(user);
            for (String field : new String[]{"nickname", "gender", "headImage"}) {
                u.add(field, request.get(field));
            }
            u.addProperty("perfect", true);
            return null;
        });
        s.route("api/user/random_nickname", (request, user) -> {
            JsonArray names = s.data.getAsJsonArray("nicknames");
            return names.get(random.nextInt(names.size())).getAsString();
        });
        // Object storage is a host too: a signed PUT keeps the bytes in memory, a GET serves them back.
        Map<String, String> signs = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        s.route("api/upload/params", (request, user) -> {
            MiyouServer.loggedIn(user);
            String key = MiyouServer.text(request, "type") + "/" + UUID.randomUUID(), sign = UUID.randomUUID().toString();
            signs.put(key, sign);
            JsonObject params = new JsonObject();
            params.addProperty("signURL", s.baseUrl() + "upload/" + key + "?sign=" + sign);
            params.addProperty("finalUrl", s.baseUrl() + "upload/" + key);
            return params;
        });
        s.http.createContext("/upload/", exchange -> {
            String key = exchange.getRequestURI().getPath().substring("/upload/".length());
            if (exchange.getRequestMethod().equals("PUT")) {
                boolean signed = signs.containsKey(key) && ("sign=" + signs.get(key)).equals(exchange.getRequestURI().getRawQuery());
                if (signed) files.put(key, exchange.getRequestBody().readAllBytes());
                MiyouServer.send(exchange, signed ? 200 : 403, "text/plain", new byte[0]);
            } else {
                byte[] file = files.get(key);
                MiyouServer.send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            }
        });
    }

    /** The phone of a request whose checkcode matches the code last sent to it for type; a code works once. */
    private static String useCode(Map<String, String> codes, JsonObject request, String type) throws MiyouServer.Fail {
        String key = MiyouServer.text(request, "phone") + "/" + type;
        if (!MiyouServer.text(request, "checkcode").equals(codes.get(key))) throw new MiyouServer.Fail(1004, "验证码错误");
        codes.remove(key);
        return MiyouServer.text(request, "phone");
    }

    static JsonObject session(MiyouServer s, JsonObject u) {
        JsonObject session = new JsonObject();
        session.addProperty("account", u.get("uid").getAsString());
        session.addProperty("token", s.newToken(u));
        for (String field : new String[]{"phone", "nickname", "gender", "headImage", "showSearch", "perfect"}) {
            session.add(field, u.get(field));
        }
        return session;
    }
}
