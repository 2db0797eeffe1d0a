// Stand-in for the app's backend server (not available here): the WeChat sign-in calls and the WeChat pay order (paid, failed or cancelled is the WeChat app's reply, which only a run or a test delivers).
package stub.server;

import static stub.server.Http.fail;
import static stub.server.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Locale;
import java.util.TreeMap;
import stub.server.Http.Raw;
import stub.server.Http.Req;
import stub.server.Store.Pay;

final class WeChatApi {
    private WeChatApi() {
    }

    static void register(StubServer s, Store st) {
        // Sign-in: a code stands for one WeChat user (the same code, the same user).
        s.get("/sns/oauth2/access_token", false, r -> {
            String code = r.s("code");
            if (code.isEmpty() || !"authorization_code".equals(r.s("grant_type"))) {
                return Raw.json(obj("errcode", 40029, "errmsg", "invalid code"));
            }
            String token = st.token();
            st.wxTokens.put(token, code);
            return Raw.json(obj("access_token", token, "expires_in", 7200, "refresh_token", st.token(), "openid", openid(code),
                    "scope", "snsapi_userinfo", "unionid", unionid(code)));
        });
        s.get("/sns/userinfo", false, r -> {
            String code = st.wxTokens.get(r.s("access_token"));
            if (code == null || !openid(code).equals(r.s("openid"))) {
                return Raw.json(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
            }
            String openid = openid(code);
            return Raw.json(obj("openid", openid, "nickname", "微信用户" + openid.substring(1, 5), "sex", 0, "province", "",
                    "city", "", "country", "CN", "headimgurl", r.img("wx_" + openid), "privilege", new JsonArray(),
                    "unionid", unionid(code)));
        });

        // Pay: the order for the WeChat app (what WaChatPayController turns into a PayReq).
        s.post("/pay/getWxPayOrder", true, r -> prepay(st, r));
        s.post("/pay/getWxPayOrderJf", true, r -> {
            if (!"WeChatMobileAndroid".equals(r.s("payTypeMark"))) throw fail(400, "不支持的支付方式");
            return prepay(st, r);
        });
    }

    /** {"data":"<JSON text of appid, partnerid, prepayid, noncestr, timestamp, package, sign>"}. */
    private static JsonPrimitive prepay(Store st, Req r) {
        String orderNum = r.s("orderNum");
        if (orderNum.isEmpty()) throw fail(400, "缺少订单号");
        Pay p = st.pays.computeIfAbsent(orderNum, n -> {
            Pay x = new Pay();
            x.prepayid = "wx" + st.token().substring(0, 28);
            x.noncestr = st.token();
            x.timestamp = System.currentTimeMillis() / 1000;
            return x;
        });
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("appid", st.seed.wechat.get("appid"));
        fields.put("partnerid", st.seed.wechat.get("partnerid"));
        fields.put("prepayid", p.prepayid);
        fields.put("noncestr", p.noncestr);
        fields.put("timestamp", String.valueOf(p.timestamp));
        fields.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        fields.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        JsonObject bean = Http.GSON.toJsonTree(fields).getAsJsonObject();
        bean.addProperty("sign", hash("MD5", text + "key=" + st.seed.wechat.get("key")).toUpperCase(Locale.ROOT));
        return new JsonPrimitive(Http.GSON.toJson(bean));
    }

    /**
     * WeChat gives a user a fresh code at each sign-in but keeps the same openid. Here the openid
     * comes from the code, so every new code stands for a new user.
     */
    private static String openid(String code) {
        return "o" + hash("SHA-256", "openid:" + code).substring(0, 27);
    }

    private static String unionid(String code) {
        return "u" + hash("SHA-256", "unionid:" + code).substring(0, 27);
    }

    private static String hash(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
