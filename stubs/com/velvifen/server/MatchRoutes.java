// Server replacement (see MiyouServer): starting and cancelling a video or audio match. Waiting
// users are kept in data "matching" (uid -> type); a user with "canMatch": false gets code 100.
package com.velvifen.server;

import com.google.gson.JsonObject;

class MatchRoutes {

    static void register(MiyouServer s) {
        s.route("api/match/start", (request, user) -> {
            String type = type(request);
            JsonObject u = MiyouServer.loggedIn(user);
            if (u.has("canMatch") && !u.get("canMatch").getAsBoolean()) {
                throw new MiyouServer.Fail(100, "你已被限制匹配，请稍后再试");
            }
            s.data.getAsJsonObject("matching").addProperty(u.get("uid").getAsString(), type);
            return type;
        });
        s.route("api/match/cancel", (request, user) -> {
            String type = type(request);
            s.data.getAsJsonObject("matching").remove(MiyouServer.loggedIn(user).get("uid").getAsString());
            return type;
        });
    }

    private static String type(JsonObject request) throws MiyouServer.Fail {
        String type = MiyouServer.text(request, "type");
        if (!type.equals("VIDEO") && !type.equals("AUDIO")) throw new MiyouServer.Fail(400, "未知的匹配类型");
        return type;
    }
}
