// Stand-in for the app's backend server (not available here): its state, started from seed.json.
package stub.server;

import static stub.server.Http.fail;
import static stub.server.Http.money;
import static stub.server.Http.now;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    /** The seed file: system property kameng.seed, else stubs/server/seed.json in the working directory. */
    static Path seedPath() {
        return Path.of(System.getProperty("kameng.seed", "stubs/server/seed.json"));
    }

    static final class User {
        int id;
        String phone, nickname, avatar, card_id, address, openid, unionid;
        boolean agent, verified;
        BigDecimal balance = BigDecimal.ZERO, spend = BigDecimal.ZERO, discount = BigDecimal.ONE;
        List<Address> addresses = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        Set<Integer> readNews = new HashSet<>();
    }

    static final class Address {
        int id, province_id, city_id, county_id, is_default;
        String name, mobile, address, all_address;
    }

    static final class Msg {
        int id;
        String content, create_time;
    }

    static final class Bill {
        String desc, create_time, amount;
    }

    static final class Zone {
        int id;
        String name, image;
    }

    static final class Card {
        int id, zone;
        String name, card_id, image, desc, date, chance, type_name;
        @SerializedName("package")
        String pack;
    }

    static final class News {
        int id, type, view_count;
        String title, address, image, content, create_time;
    }

    static final class Material {
        int id, type;
        String name, image, desc;
    }

    static final class Agreement {
        int id;
        String title, content;
    }

    static final class Category {
        String type_name;
        List<Goods> goods = new ArrayList<>();
    }

    static final class Goods {
        int id, inventory, is_presale;
        String name, image, desc, tag, shi_met;
        BigDecimal price;
    }

    static final class Order {
        int id, user, status;
        String on, create_time, tn = "", name, mobile, all_address;
        BigDecimal price;
        List<Line> goods = new ArrayList<>();
    }

    static final class Line {
        String good_name, price;
        int count;
    }

    static final class Version {
        String version, content, link;
        int status;
    }

    static final class Pay {
        String prepayid, noncestr;
        long timestamp;
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Zone> zones = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Material> materials = new ArrayList<>();
        List<Agreement> agreements = new ArrayList<>();
        List<Category> goods = new ArrayList<>();
        JsonArray areas = new JsonArray();
        Version version = new Version();
        Map<String, String> contact = new HashMap<>();
        Map<String, List<String>> banners = new HashMap<>();
        Map<String, String> wechat = new HashMap<>();
    }

    final SecureRandom random = new SecureRandom();
    final Seed seed;
    final Map<String, Integer> tokens = new HashMap<>();
    /** The last SMS code made per phone, and the ones not used yet. */
    final Map<String, String> smsMade = new HashMap<>(), smsOpen = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, Http.Upload> uploads = new HashMap<>();
    final Map<String, Pay> pays = new HashMap<>();
    /** WeChat sign-in stand-in: access token -> the code it was issued for. */
    final Map<String, String> wxTokens = new HashMap<>();
    private int lastId = 1000;

    Store() throws IOException {
        seed = Http.GSON.fromJson(Files.readString(seedPath(), StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            u.id = nextId();
            if (u.card_id == null) u.card_id = String.valueOf(100000 + u.id);
            for (Address a : u.addresses) a.id = nextId();
            settleDefault(u, 0);
            if (u.balance.signum() > 0) bill(u, "账户充值", u.balance);
        }
    }

    int nextId() {
        return ++lastId;
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User byPhone(String phone) {
        return seed.users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User byOpenid(String openid) {
        return seed.users.stream().filter(u -> openid.equals(u.openid)).findFirst().orElse(null);
    }

    User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : seed.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    User newUser(String phone, String nickname) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.card_id = String.valueOf(100000 + u.id);
        u.nickname = nickname == null || nickname.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickname;
        u.avatar = "avatar_" + u.id;
        seed.users.add(u);
        return u;
    }

    /** A new session token for the user. */
    String login(User u) {
        String t = token();
        tokens.put(t, u.id);
        message(u, "您于 " + now() + " 登录成功");
        return t;
    }

    String makeSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsMade.put(phone, code);
        smsOpen.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks the SMS code for the phone and uses it up. */
    void useSms(String phone, String code) {
        String open = smsOpen.get(phone);
        if (open == null) throw fail(400, "请先获取验证码");
        if (!open.equals(code)) throw fail(400, "验证码错误");
        smsOpen.remove(phone);
    }

    void message(User u, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.content = content;
        m.create_time = now();
        u.messages.add(0, m);
    }

    void bill(User u, String desc, BigDecimal amount) {
        Bill b = new Bill();
        b.desc = desc;
        b.create_time = now();
        b.amount = (amount.signum() > 0 ? "+" : "") + money(amount);
        u.bills.add(0, b);
    }

    /** Keeps exactly one default address: the preferred one if given, else the current one, else the first. */
    void settleDefault(User u, int preferred) {
        Address keep = u.addresses.stream().filter(a -> a.id == preferred).findFirst()
                .orElse(u.addresses.stream().filter(a -> a.is_default == 1).findFirst()
                        .orElse(u.addresses.isEmpty() ? null : u.addresses.get(0)));
        for (Address a : u.addresses) a.is_default = a == keep ? 1 : 0;
    }

    Address defaultAddress(User u) {
        return u.addresses.stream().filter(a -> a.is_default == 1).findFirst().orElse(null);
    }

    Zone zone(int id) {
        return seed.zones.stream().filter(z -> z.id == id).findFirst().orElseThrow(() -> fail(404, "专区不存在"));
    }

    Card card(int id) {
        return seed.cards.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> fail(404, "卡牌不存在"));
    }

    News news(int id) {
        return seed.news.stream().filter(n -> n.id == id).findFirst().orElseThrow(() -> fail(404, "资讯不存在"));
    }

    Agreement agreement(int id) {
        return seed.agreements.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> fail(404, "协议不存在"));
    }

    Goods goods(int id) {
        return seed.goods.stream().flatMap(c -> c.goods.stream()).filter(g -> g.id == id).findFirst()
                .orElseThrow(() -> fail(404, "商品不存在"));
    }
}
