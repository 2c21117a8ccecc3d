// Server replacement (see MiyouServer): goods by type (paged), the user's bag, buy, convert and the nickname.
package com.velvifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StoreRoutes {

    static void register(MiyouServer s) {
        s.route("api/store/goods", (request, user) -> {
            boolean bag = MiyouServer.text(request, "bag").equals("true");
            JsonArray items = new JsonArray();
            for (JsonElement item : s.data.getAsJsonArray("goods")) {
                JsonObject g = item.getAsJsonObject();
                if (MiyouServer.text(g, "type").equals(MiyouServer.text(request, "type"))
                        && (!bag || bag(MiyouServer.loggedIn(user)).contains(g.get("id")))) items.add(g);
            }
            // The bag comes in one page (the screen's load-more asks for goods for sale).
            return MiyouServer.page(items, request, "goods", bag ? items.size() : 3);
        });
        s.route("api/store/buy", (request, user) -> give(s, request, user, "balance", "price", 44002, "钻石余额不足"));
        s.route("api/store/convert", (request, user) -> give(s, request, user, "points", "balance", 44003, "积分不足"));
        s.route("api/user/nickname", (request, user) -> {
            String nickname = MiyouServer.text(request, "nickname");
            if (nickname.isBlank()) throw new MiyouServer.Fail(400, "昵称不能为空");
            MiyouServer.loggedIn(user).addProperty("nickname", nickname);
            return nickname;
        });
    }

    static JsonObject goods(MiyouServer s, int id) throws MiyouServer.Fail {
        for (JsonElement item : s.data.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        }
        throw new MiyouServer.Fail(404, "商品不存在");
    }

    static JsonArray bag(JsonObject user) {
        if (!user.has("bag")) user.add("bag", new JsonArray());
        return user.getAsJsonArray("bag");
    }

    /** price x num x accounts off the payer's currency, or the code when it is too low; the item into each account's bag. */
    static JsonObject give(MiyouServer s, JsonObject request, JsonObject user, String currency, String price, int code, String desc) throws MiyouServer.Fail {
        JsonObject payer = MiyouServer.loggedIn(user);
        JsonObject item = goods(s, request.get("id").getAsInt());
        List<JsonObject> to = new ArrayList<>();
        for (JsonElement account : request.getAsJsonArray("accounts")) {
            JsonObject u = s.findUser("uid", account.getAsString());
            if (u == null) throw new MiyouServer.Fail(404, "用户不存在");
            to.add(u);
        }
        int left = (payer.has(currency) ? payer.get(currency).getAsInt() : 0)
                - item.get(price).getAsInt() * request.get("num").getAsInt() * to.size();
        if (left < 0) throw new MiyouServer.Fail(code, desc);
        payer.addProperty(currency, left);
        for (JsonObject u : to) {
            if (!bag(u).contains(item.get("id"))) bag(u).add(item.get("id"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("cash", payer.get("balance").getAsInt());
        return result;
    }
}
