// Server replacement (see MiyouServer): login, SMS codes (printed), passwords, the profile, uploads (in memory).
package com.velvifen.server;

import static com.velvifen.server.MiyouServer.text;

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
            JsonObject u = s.findUser("phone", text(request, "phone"));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(text(request, "password"))) {
                throw new MiyouServer.Fail(1002, "账号或密码错误");
            }
            return session(s, u);
        });
        Map<String, String> codes = new HashMap<>();
        Random random = new Random();
        s.route("api/sms/send", (request, user) -> {
            String phone = text(request, "phone"), type = text(request, "phoneCheckCodeType");
            if (!type.matches("login|forget_pwd")) throw new MiyouServer.Fail(1003, "验证码类型错误");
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
                u = JsonParser.parseString("{nickname:'',headImage:'',balance:0}").getAsJsonObject();
                u.addProperty("uid", 1001 + users.size());
                u.addProperty("phone", phone);
                users.add(u);
            }
            return session(s, u);
        });
        s.route("api/password/forget", (request, user) -> {
            JsonObject u = s.findUser("phone", useCode(codes, request, "forget_pwd"));
            if (u == null) throw new MiyouServer.Fail(1005, "账号不存在");
            u.addProperty("password", text(request, "password"));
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
            return names.get(random.nextInt(names.size()));
        });
        Map<String, byte[]> files = new HashMap<>();
        s.route("api/upload/params", (request, user) -> {
            MiyouServer.loggedIn(user);
            String url = s.baseUrl() + "upload/" + UUID.randomUUID();
            return Map.of("signURL", url, "finalUrl", url);
        });
        s.http.createContext("/upload/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("PUT")) files.put(path, exchange.getRequestBody().readAllBytes());
            byte[] file = files.getOrDefault(path, new byte[0]);
            MiyouServer.send(exchange, file.length == 0 ? 404 : 200, "application/octet-stream", file);
        });
    }

    private static String useCode(Map<String, String> codes, JsonObject request, String type) throws MiyouServer.Fail {
        String phone = text(request, "phone");
        if (!codes.remove(phone + "/" + type, text(request, "checkcode"))) throw new MiyouServer.Fail(1004, "验证码错误");
        return phone;
    }

    static JsonObject session(MiyouServer s, JsonObject u) {
        JsonObject session = u.deepCopy();
        session.remove("password");
        session.addProperty("account", u.get("uid").getAsString());
        session.addProperty("token", s.newToken(u));
        return session;
    }
}
