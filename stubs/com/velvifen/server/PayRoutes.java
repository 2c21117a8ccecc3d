// Server replacement (see MiyouServer): wallet, pay types, pay orders.
package com.velvifen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class PayRoutes {
    private static int orders;

    static void register(MiyouServer s) {
        JsonObject pay = s.data.getAsJsonObject("pay");
        MiyouServer.Route wallet = (request, user) -> {
            JsonObject answer = pay.deepCopy();
            answer.add("balance", MiyouServer.loggedIn(user).get("balance"));
            answer.add("results", pay.get("types"));
            return answer;
        };
        s.route("api/wallet/info", wallet);
        s.route("api/pay/types", wallet);
        s.route("api/pay/alipay", (request, user) -> {
            String id = order(pay, request, user);
            return Map.of("out_trade_no", id, "content", "out_trade_no=" + id);
        });
        s.route("api/pay/wx", (request, user) -> {
            String id = order(pay, request, user);
            return Map.of("out_trade_no", id, "wxContent", Map.of("appid", pay.get("wxAppId"), "partnerid", "1900000001",
                    "prepayid", "prepay" + id, "noncestr", "nonce" + id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "sign" + id));
        });
    }

    private static String order(JsonObject pay, JsonObject request, JsonObject user) throws MiyouServer.Fail {
        MiyouServer.loggedIn(user);
        for (JsonElement e : pay.getAsJsonArray("settings")) {
            if (e.getAsJsonObject().get("money").getAsDouble() == request.get("money").getAsDouble()) {
                return String.valueOf(++orders);
            }
        }
        throw new MiyouServer.Fail(4001, "充值金额无效");
    }
}
