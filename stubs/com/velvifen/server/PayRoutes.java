// Server replacement (see MiyouServer): wallet, pay types, pay orders, the pay agreement page.
package com.velvifen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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
            // Content carries only the order number, not the signed order string the Alipay SDK
            // takes.
            return Map.of("out_trade_no", id, "content", "out_trade_no=" + id);
        });
        s.route("api/pay/wx", (request, user) -> {
            String id = order(pay, request, user);
            // prepayid and sign only prefix the order number, unlike WeChat Pay's issued id and
            // computed signature.
            return Map.of("out_trade_no", id, "wxContent", Map.of("appid", pay.get("wxAppId"), "partnerid", "1900000001",
                    "prepayid", "prepay" + id, "noncestr", "nonce" + id,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "sign" + id));
        });
        byte[] agreement = "<html><meta charset=\"utf-8\"><h1>用户充值协议</h1><p>钻石充值后不予退还。</p></html>".getBytes(StandardCharsets.UTF_8);
        s.http.createContext("/h5/pay_agreement", exchange -> MiyouServer.send(exchange, 200, "text/html; charset=utf-8", agreement));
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
