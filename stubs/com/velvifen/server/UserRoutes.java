// Server replacement (see MiyouServer): password, account, relations (the data file's "relations"), profiles, search.
package com.velvifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.velvifen.server.MiyouServer.page;
import static com.velvifen.server.MiyouServer.text;

class UserRoutes {

    static void register(MiyouServer s) {
        s.route("api/account/set_password", (request, user) -> {
            MiyouServer.loggedIn(user).addProperty("password", text(request, "password"));
            return null;
        });
        s.route("api/account/cancel", (request, user) -> s.data.getAsJsonArray("users").remove(MiyouServer.loggedIn(user)));
        s.route("api/relation/black", (request, user) -> page(cards(s, relation(s, user, "black")), request, "result", 1));
        s.route("api/relation/black_update", (request, user) -> {
            if (!text(request, "type").equals("del") || !relation(s, user, "black").remove(request.get("uid"))) {
                throw new MiyouServer.Fail(1004, "不在黑名单中");
            }
            return null;
        });
        s.route("api/relation/contacts", (request, user) -> page(cards(s, relation(s, user,
                new String[]{"follows", "fans", "friends"}[Integer.parseInt(text(request, "type"))])), request, "result", 1));
        s.route("api/relation/recent", (request, user) -> cards(s, relation(s, user, "recent")));
        s.route("api/user/profile", (request, user) -> {
            JsonArray one = new JsonArray();
            one.add(request.get("uid"));
            JsonArray found = cards(s, one);
            if (found.size() == 0) throw new MiyouServer.Fail(1005, "用户不存在");
            return page(found, request, "result", 1);
        });
        s.route("api/user/search", (request, user) -> {
            String keyword = text(request, "keyword");
            JsonArray found = new JsonArray();
            for (JsonElement u : s.data.getAsJsonArray("users")) {
                JsonObject o = u.getAsJsonObject();
                if (!keyword.isEmpty() && (o.get("nickname").getAsString().contains(keyword) || text(o, "uid").equals(keyword))) {
                    found.add(card(o));
                }
            }
            return page(found, request, "result", found.size());
        });
    }

    /** The stored list, so removals stay. */
    private static JsonArray relation(MiyouServer s, JsonObject user, String key) throws MiyouServer.Fail {
        JsonObject r = s.data.getAsJsonObject("relations").getAsJsonObject(text(MiyouServer.loggedIn(user), "uid"));
        return r == null || !r.has(key) ? new JsonArray() : r.getAsJsonArray(key);
    }

    private static JsonArray cards(MiyouServer s, JsonArray uids) {
        JsonArray cards = new JsonArray();
        for (JsonElement uid : uids) {
            JsonObject u = s.findUser("uid", uid.getAsString());
            if (u != null) cards.add(card(u));
        }
        return cards;
    }

    private static JsonObject card(JsonObject u) {
        JsonObject card = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "headImage"}) card.add(field, u.get(field));
        return card;
    }
}
