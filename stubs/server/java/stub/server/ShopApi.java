// Stand-in for the app's backend server (not available here): addresses, areas, goods, pick-up orders, bills.
package stub.server;

import static stub.server.Http.arr;
import static stub.server.Http.fail;
import static stub.server.Http.money;
import static stub.server.Http.obj;
import static stub.server.Http.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import stub.server.Http.Req;
import stub.server.Store.Address;
import stub.server.Store.Goods;
import stub.server.Store.Line;
import stub.server.Store.Order;
import stub.server.Store.User;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s, Store st) {
        s.get("/api/getAreaList", true, r -> st.seed.areas.deepCopy());
        s.get("/api/getAddressList", true, r -> arr(r.me.addresses, Http.GSON::toJsonTree));
        s.get("/api/getDefaultAddress", true, r -> {
            Address a = st.defaultAddress(r.me);
            return a == null ? obj("all_address", "") : Http.GSON.toJsonTree(a);
        });
        s.post("/api/getAddAddress", true, r -> {
            Address a = new Address();
            a.id = st.nextId();
            fill(a, r);
            r.me.addresses.add(a);
            st.settleDefault(r.me, a.is_default == 1 ? a.id : 0);
            return obj("id", a.id);
        });
        s.post("/api/getEditAddress", true, r -> {
            Address a = address(r);
            boolean wasDefault = a.is_default == 1;
            fill(a, r);
            int preferred = a.is_default == 1 ? a.id : 0;
            if (wasDefault && a.is_default == 0) {
                preferred = r.me.addresses.stream().filter(o -> o != a).mapToInt(o -> o.id).findFirst().orElse(a.id);
            }
            st.settleDefault(r.me, preferred);
            return obj("id", a.id);
        });
        s.postOrDelete("/api/getDelAddress", true, r -> {
            Address a = address(r);
            r.me.addresses.remove(a);
            st.settleDefault(r.me, 0);
            return obj("id", a.id);
        });

        s.get("/api/getGoodsList", true, r -> arr(st.seed.goods, c -> obj("type_name", c.type_name,
                "get_has_many_goods", arr(c.goods, g -> obj("id", g.id, "name", g.name, "image", r.img(g.image), "desc", g.desc,
                        "price", money(g.price), "tag", g.tag, "is_presale", g.is_presale, "shi_met", g.shi_met, "inventory", g.inventory)))));
        s.post("/api/getPlaceAnOrder", true, r -> {
            AccountApi.agent(r);
            Order o = new Order();
            o.name = r.s("name");
            o.mobile = r.s("mobile");
            o.all_address = r.s("all_address");
            if (o.name.isEmpty() || o.mobile.isEmpty() || o.all_address.isEmpty()) throw fail(400, "请先选择地址");
            Map<Goods, Integer> wanted = new LinkedHashMap<>();
            JsonElement given = r.p.get("goods");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    int count = line.has("count") ? line.get("count").getAsInt() : 0;
                    if (count > 0) wanted.merge(st.goods(line.has("id") ? line.get("id").getAsInt() : 0), count, Integer::sum);
                }
            }
            if (wanted.isEmpty()) throw fail(400, "请选择商品");
            BigDecimal total = BigDecimal.ZERO;
            for (Map.Entry<Goods, Integer> w : wanted.entrySet()) {
                Goods g = w.getKey();
                if (g.inventory < w.getValue()) throw fail(400, "库存不足: " + g.name);
                BigDecimal price = g.price.multiply(BigDecimal.valueOf(w.getValue())).multiply(r.me.discount).setScale(2, RoundingMode.DOWN);
                Line line = new Line();
                line.good_name = g.name;
                line.count = w.getValue();
                line.price = money(price);
                o.goods.add(line);
                total = total.add(price);
            }
            if (r.me.balance.compareTo(total) < 0) throw fail(400, "余额不足");
            wanted.forEach((g, n) -> g.inventory -= n);
            r.me.balance = r.me.balance.subtract(total);
            r.me.spend = r.me.spend.add(total);
            o.id = st.nextId();
            o.user = r.me.id;
            o.status = 1;
            o.price = total;
            o.create_time = Http.now();
            o.on = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
            st.orders.add(o);
            st.bill(r.me, "提货订单 " + o.on, total.negate());
            st.message(r.me, "您的提货订单 " + o.on + " 已提交");
            return obj("id", o.id, "on", o.on, "price", money(total));
        });
        s.post("/api/getOrderList", true, r -> {
            int status = r.i("status", 0);
            return page(r, st.orders.stream().filter(o -> o.user == r.me.id && (status == 0 || o.status == status))
                    .sorted((a, b) -> Integer.compare(b.id, a.id)).map(ShopApi::order).toList());
        });
        s.post("/api/getDelivery", true, r -> {
            int id = r.i("id", 0);
            Order o = st.orders.stream().filter(x -> x.id == id && x.user == r.me.id).findFirst()
                    .orElseThrow(() -> fail(404, "订单不存在"));
            if (o.status != 2) throw fail(400, "该订单当前不能确认收货");
            o.status = 3;
            st.message(r.me, "您的提货订单 " + o.on + " 已确认收货");
            JsonArray done = new JsonArray();
            done.add(order(o));
            return done;
        });
        s.post("/api/getBillList", true, r -> page(r, r.me.bills.stream().map(Http.GSON::toJsonTree).toList()));
    }

    /** Ships a submitted order: status 2 with a new tracking number. */
    static String ship(Store st, int orderId) {
        Order o = st.orders.stream().filter(x -> x.id == orderId && x.status == 1).findFirst()
                .orElseThrow(() -> new IllegalStateException("no submitted order " + orderId));
        o.status = 2;
        o.tn = "SF" + String.format("%012d", Math.floorMod(st.random.nextLong(), 1_000_000_000_000L));
        User u = st.seed.users.stream().filter(x -> x.id == o.user).findFirst().orElseThrow();
        st.message(u, "您的提货订单 " + o.on + " 已发货，快递单号 " + o.tn);
        return o.tn;
    }

    private static JsonObject order(Order o) {
        return obj("id", o.id, "on", o.on, "create_time", o.create_time, "price", money(o.price), "tn", o.tn, "status", o.status,
                "name", o.name, "mobile", o.mobile, "all_address", o.all_address, "goods", o.goods);
    }

    private static Address address(Req r) {
        int id = r.i("id", 0);
        return r.me.addresses.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> fail(404, "地址不存在"));
    }

    private static void fill(Address a, Req r) {
        if (r.s("name").isEmpty()) throw fail(400, "请输入姓名");
        if (r.s("mobile").isEmpty()) throw fail(400, "请输入手机号");
        if (r.s("all_address").isEmpty()) throw fail(400, "请输入详细地址");
        a.name = r.s("name");
        a.mobile = r.s("mobile");
        a.address = r.s("address");
        a.all_address = r.s("all_address");
        a.province_id = r.i("province_id", 0);
        a.city_id = r.i("city_id", 0);
        a.county_id = r.i("county_id", 0);
        a.is_default = r.i("is_default", 0) == 1 ? 1 : 0;
    }
}
