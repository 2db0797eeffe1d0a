// Stand-in for the app's backend server (not available here): version, agreements, home, news, zones and cards, materials, search, messages, feedback, upload.
package stub.server;

import static stub.server.Http.arr;
import static stub.server.Http.fail;
import static stub.server.Http.obj;
import static stub.server.Http.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.Http.Req;
import stub.server.Http.Upload;
import stub.server.Store.Card;
import stub.server.Store.Material;
import stub.server.Store.News;
import stub.server.Store.Version;

final class ContentApi {
    private ContentApi() {
    }

    static void register(StubServer s, Store st) {
        s.post("/api/getVer", false, r -> {
            Version v = st.seed.version;
            int status = older(r.s("ver"), v.version) ? v.status : 0;
            return obj("status", status, "version", v.version, "content", v.content, "link", r.link(v.link));
        });
        s.get("/api/getAgreementList", false, r -> arr(st.seed.agreements, a -> obj("id", a.id, "title", a.title)));
        s.post("/api/getAgreementInfo", false, r -> new JsonPrimitive(st.agreement(r.i("id", 0)).content));
        s.get("/api/getContact", true, r -> obj("qrcode", r.img(st.seed.contact.get("qrcode")), "mobile", st.seed.contact.get("mobile")));
        s.get("/api/getBanner", true, r -> {
            JsonObject o = new JsonObject();
            st.seed.banners.forEach((place, names) -> o.add(place, arr(names, n -> obj("image", r.img(n)))));
            return o;
        });

        s.post("/api/getHomeNews", true, r -> arr(newsOfType(st, r), n -> news(r, n)));
        s.post("/api/getNewsList", true, r -> {
            List<News> list = newsOfType(st, r);
            JsonObject o = page(r, list.stream().map(n -> news(r, n)).toList());
            o.addProperty("isNews", list.stream().anyMatch(n -> !r.me.readNews.contains(n.id)));
            return o;
        });
        s.post("/api/getNewsInfo", true, r -> {
            News n = st.news(r.i("id", 0));
            n.view_count++;
            r.me.readNews.add(n.id);
            JsonObject o = news(r, n);
            o.addProperty("content", n.content);
            return o;
        });

        s.get("/api/getHomeZone", true, r -> arr(st.seed.zones, z -> obj("id", z.id, "name", z.name, "image", r.img(z.image))));
        s.post("/api/getHomeGuideList", true, r -> arr(cardsOf(st, st.zone(r.i("id", 0)).id, ""), c -> card(r, c)));
        s.post("/api/getZoneList", true, r -> page(r, st.seed.zones.stream().map(z -> obj("id", z.id, "name", z.name, "image", r.img(z.image))).toList()));
        s.post("/api/getGuideZoneList", true, r ->
                page(r, cardsOf(st, st.zone(r.i("id", 0)).id, r.s("input")).stream().map(c -> card(r, c)).toList()));
        s.post("/api/getGuideInfo", true, r -> {
            Card c = st.card(r.i("id", 0));
            List<Card> zone = cardsOf(st, c.zone, "");
            int at = zone.indexOf(c);
            JsonObject o = card(r, c);
            o.addProperty("desc", c.desc);
            o.addProperty("package", c.pack);
            o.addProperty("date", c.date);
            o.addProperty("chance", c.chance);
            o.addProperty("type_name", c.type_name);
            o.addProperty("prev", at > 0 ? zone.get(at - 1).id : 0);
            o.addProperty("next", at < zone.size() - 1 ? zone.get(at + 1).id : 0);
            return o;
        });

        s.post("/api/getMaterialList", true, r -> {
            int type = r.i("type_id", -1);
            List<JsonElement> items = new ArrayList<>();
            for (Material m : st.seed.materials) {
                if (m.type != type) continue;
                String file = m.type == 0 ? r.link("/files/" + m.id + ".zip") : r.img(m.image);
                items.add(obj("id", m.id, "name", m.name, "file", file, "image", r.img(m.image)));
            }
            return page(r, items);
        });
        s.post("/api/getHomeSearch", true, r -> {
            String q = r.s("search");
            JsonArray news = new JsonArray(), cards = new JsonArray();
            if (!q.isEmpty()) {
                st.seed.news.stream().filter(n -> n.title.contains(q)).forEach(n -> news.add(obj("id", n.id, "title", n.title, "type", 1)));
                st.seed.cards.stream().filter(c -> c.name.contains(q) || c.card_id.contains(q))
                        .forEach(c -> cards.add(obj("id", c.id, "title", c.name, "type", 2)));
            }
            return obj("new", news, "lllu", cards);
        });

        s.post("/api/getMessage", true, r -> page(r, r.me.messages.stream().map(Http.GSON::toJsonTree).toList()));
        s.post("/api/getAddFeedback", true, r -> {
            String content = r.s("content");
            if (content.isEmpty()) throw fail(400, "请输入反馈内容");
            List<String> images = new ArrayList<>();
            JsonElement given = r.p.get("images");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    String url = e.getAsString();
                    if (!st.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1))) throw fail(400, "图片不存在: " + url);
                    images.add(url);
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", st.nextId());
            f.put("mobile", r.me.phone);
            f.put("content", content);
            f.put("images", images);
            f.put("create_time", Http.now());
            st.feedback.add(f);
            st.message(r.me, "我们已收到您的反馈，感谢您的支持");
            return obj("id", f.get("id"));
        });
        s.post("/upload/getUploadFile", true, r -> new JsonPrimitive(upload(st, r, r.files.values().stream().findFirst().orElse(null))));
        // The request helpers' upload (doPostUploadFilesRequest) reads a list: the URL of each file sent.
        s.post("/upload/getUploadFiles", true, r -> {
            if (r.files.isEmpty()) throw fail(400, "请选择要上传的文件");
            return arr(r.files.values(), f -> new JsonPrimitive(upload(st, r, f)));
        });
    }

    private static String upload(Store st, Req r, Upload f) {
        if (f == null || f.data().length == 0) throw fail(400, "请选择要上传的文件");
        String ext = f.filename().replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = "u" + st.nextId() + ext;
        st.uploads.put(name, f);
        return r.link("/uploads/" + name);
    }

    /** True when version have is lower than latest (both dotted numbers). */
    static boolean older(String have, String latest) {
        if (!have.matches("\\d+(\\.\\d+)*") || latest == null || !latest.matches("\\d+(\\.\\d+)*")) return false;
        String[] a = have.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0, y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static List<News> newsOfType(Store st, Req r) {
        int type = r.i("type_id", 0);
        return st.seed.news.stream().filter(n -> n.type == type).toList();
    }

    private static JsonObject news(Req r, News n) {
        return obj("id", n.id, "type_id", n.type, "image", r.img(n.image), "title", n.title, "address", n.address,
                "view_count", n.view_count, "create_time", n.create_time);
    }

    /** The cards of a zone, in id order, whose name or number contains input. */
    private static List<Card> cardsOf(Store st, int zone, String input) {
        return st.seed.cards.stream().filter(c -> c.zone == zone && (c.name.contains(input) || c.card_id.contains(input)))
                .sorted((a, b) -> Integer.compare(a.id, b.id)).toList();
    }

    private static JsonObject card(Req r, Card c) {
        return obj("id", String.valueOf(c.id), "name", c.name, "image", r.img(c.image), "card_id", c.card_id);
    }
}
