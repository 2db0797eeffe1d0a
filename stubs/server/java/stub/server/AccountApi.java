// Stand-in for the app's backend server (not available here): SMS codes, login, phone and WeChat binding, agent account.
package stub.server;

import static stub.server.Http.fail;
import static stub.server.Http.money;
import static stub.server.Http.obj;

import stub.server.Http.Req;
import stub.server.Store.Address;
import stub.server.Store.User;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s, Store st) {
        s.post("/login/getSendCode", false, r -> {
            String phone = phone(r);
            st.makeSms(phone);
            return obj("mobile", phone);
        });
        s.post("/login/getMobileLogin", false, r -> {
            String phone = phone(r);
            st.useSms(phone, r.s("code"));
            User u = st.byPhone(phone);
            if (u == null) u = st.newUser(phone, null);
            return obj("token", st.login(u), "nickname", u.nickname, "avatar", r.img(u.avatar), "card_id", u.card_id);
        });
        s.post("/login/getWchatLogin", false, r -> {
            String openid = openid(r);
            User u = st.byOpenid(openid);
            if (u == null) {
                u = st.newUser(null, r.s("nickname").isEmpty() ? "微信用户" : r.s("nickname"));
                u.openid = openid;
                u.unionid = r.s("unionid");
                if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
            }
            boolean unbound = u.phone == null;
            return obj("token", st.login(u), "nickname", u.nickname, "avatar", r.img(u.avatar), "cardId", u.card_id,
                    "isBindMobile", unbound);
        });
        s.post("/login/getBindMobile", true, r -> {
            String phone = phone(r);
            User other = st.byPhone(phone);
            if (other != null && other != r.me) throw fail(400, "该手机号已绑定其他账号");
            st.useSms(phone, r.s("code"));
            r.me.phone = phone;
            st.message(r.me, "您的账号已绑定手机号 " + phone);
            return obj("mobile", phone);
        });
        s.post("/api/getVerifyCode", true, r -> {
            String phone = phone(r);
            if (!phone.equals(r.me.phone)) throw fail(400, "该手机号不是当前账号绑定的手机号");
            st.useSms(phone, r.s("code"));
            r.me.verified = true;
            return obj("mobile", phone);
        });
        s.post("/api/getChangeBind", true, r -> {
            String phone = phone(r);
            if (!r.me.verified) throw fail(403, "请先验证原手机号");
            if (phone.equals(r.me.phone)) throw fail(400, "新手机号不能与原手机号相同");
            if (st.byPhone(phone) != null) throw fail(400, "该手机号已绑定其他账号");
            st.useSms(phone, r.s("code"));
            r.me.phone = phone;
            r.me.verified = false;
            st.message(r.me, "您的账号已换绑手机号 " + phone);
            return obj("mobile", phone);
        });
        s.post("/login/getBindWeChat", true, r -> {
            String openid = openid(r);
            User other = st.byOpenid(openid);
            if (other != null && other != r.me) throw fail(400, "该微信已绑定其他账号");
            r.me.openid = openid;
            r.me.unionid = r.s("unionid");
            st.message(r.me, "您的账号已绑定微信");
            return obj("openid", openid);
        });
        s.get("/api/getIsAgent", true, r -> obj("is_agent", r.me.agent));
        s.get("/api/getMyAgentAddress", true, r -> {
            boolean wx = r.me.openid != null, mobile = r.me.phone != null;
            return obj("address", agentAddress(st, r.me), "isWeChat", wx, "isMobile", mobile);
        });
        s.get("/api/getBalance", true, r -> {
            agent(r);
            return obj("amount", money(r.me.balance), "spend", money(r.me.spend), "discount", r.me.discount,
                    "address", agentAddress(st, r.me));
        });
    }

    static void agent(Req r) {
        if (!r.me.agent) throw fail(403, "您还不是代理");
    }

    private static String agentAddress(Store st, User u) {
        if (u.address != null) return u.address;
        Address a = st.defaultAddress(u);
        return a == null ? "" : a.all_address;
    }

    private static String phone(Req r) {
        String phone = r.s("mobile");
        if (!phone.matches("1\\d{10}")) throw fail(400, "请输入正确的手机号");
        return phone;
    }

    private static String openid(Req r) {
        String openid = r.s("openid");
        if (openid.isEmpty()) throw fail(400, "缺少微信授权信息");
        return openid;
    }
}
