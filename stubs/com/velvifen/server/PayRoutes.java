// Server replacement (see MiyouServer): wallet, recharge packages, pay types, pay orders, pay agreement page.
package com.velvifen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

class PayRoutes {
    private static int orders;

    static void register(MiyouServer s) {
        JsonObject pay = s.data.getAsJsonObject("pay");
        s.route("api/wallet/info", (request, user) -> {
            JsonObject wallet = new JsonObject();
            wallet.add("balance", MiyouServer.loggedIn(user).get("balance"));
            wallet.add("kefuAccount", pay.get("kefuAccount"));
            wallet.add("settings", pay.get("settings"));
            return wallet;
        });
        s.route("api/pay/types", (request, user) -> {
            MiyouServer.loggedIn(user);
            JsonObject types = new JsonObject();
            types.add("results", pay.get("types"));
            types.add("wxAppId", pay.get("wxAppId"));
            return types;
        });
        s.route("api/pay/alipay", (request, user) -> {
            JsonObject order = order(pay, request, user, "A");
            order.addProperty("content", "out_trade_no=" + order.get("out_trade_no").getAsString()
                    + "&total_amount=" + MiyouServer.text(request, "money"));
            return order;
        });
        s.route("api/pay/wx", (request, user) -> {
            JsonObject order = order(pay, request, user, "W");
            JsonObject content = new JsonObject();
            content.add("appid", pay.get("wxAppId"));
            content.addProperty("partnerid", "1900000001");
            content.addProperty("prepayid", "prepay" + order.get("out_trade_no").getAsString());
            content.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 16));
            content.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            content.addProperty("package", "Sign=WXPay");
            content.addProperty("sign", Integer.toHexString(content.toString().hashCode()));
            order.add("wxContent", content);
            return order;
        });
        byte[] agreement = "<html><head><meta charset=\"utf-8\"><title>用户充值协议</title></head><body><h1>用户充值协议</h1><p>钻石充值后不予退还。</p></body></html>"
                .getBytes(StandardCharsets.UTF_8);
        s.http.createContext("/h5/pay_agreement", exchange -> MiyouServer.send(exchange, 200, "text/html; charset=utf-8", agreement));
    }

    /** A new order id, if money is one of the packages' amounts. */
    private static JsonObject order(JsonObject pay, JsonObject request, JsonObject user, String prefix) throws MiyouServer.Fail {
        MiyouServer.loggedIn(user);
        for (JsonElement e : pay.getAsJsonArray("settings")) {
            if (e.getAsJsonObject().get("money").getAsDouble() == request.get("money").getAsDouble()) {
                JsonObject order = new JsonObject();
                order.addProperty("out_trade_no", prefix + (++orders));
                return order;
            }
        }
        throw new MiyouServer.Fail(4001, "充值金额无效");
    }
}
