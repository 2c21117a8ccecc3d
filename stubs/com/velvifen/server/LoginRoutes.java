// Server replacement (see MiyouServer): login, SMS codes, passwords and the profile.
package com.velvifen.server;

import com.google.gson.JsonObject;

class LoginRoutes {

    static void register(MiyouServer s) {
        s.route("api/login/password", (request, user) -> {
            JsonObject u = s.findUser("phone", MiyouServer.text(request, "phone"));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(MiyouServer.text(request, "password"))) {
                throw new MiyouServer.Fail(1002, "账号或密码错误");
            }
            return session(s, u);
        });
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
