// Stand-in for the app's backend server (not available here): request parsing and reply helpers.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Http() {
    }

    @FunctionalInterface
    interface Handler {
        /** Returns the envelope's data (a JsonElement) or a {@link Raw} reply. */
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not an envelope: files, pages, the WeChat sign-in service. */
    record Raw(int status, String type, byte[] body) {
        static Raw json(JsonElement e) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Raw html(String title, String content) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + content + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error envelope {"code":code,"msg":msg}, sent with HTTP status http. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int http;

        ApiError(int code, String msg, int http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    /** Business errors travel with HTTP 200; a missing or bad token with HTTP 401. */
    static ApiError fail(int code, String msg) {
        return new ApiError(code, msg, code == 401 ? 401 : 200);
    }

    record Upload(String filename, String type, byte[] data) {
    }

    /** One request: its parameters from the query string and the form, JSON or multipart body. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new LinkedHashMap<>();
        Store.User me;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = header("Content-Type");
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (!m.find()) throw fail(400, "缺少 multipart boundary");
                multipart(body, m.group(1));
            } else if (lower.contains("x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
                } catch (JsonParseException e) {
                    throw fail(400, "请求格式错误");
                }
            }
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (!k.isEmpty()) p.addProperty(k, v);
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, gap, start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + gap.length, next - 2);
                String name = find(head, "(?<![a-z])name=\"([^\"]*)\""), filename = find(head, "filename=\"([^\"]*)\"");
                if (filename != null) {
                    String t = find(head, "content-type:\\s*([^\\r\\n]+)");
                    files.put(name, new Upload(filename, t == null ? "application/octet-stream" : t, data));
                } else if (name != null) {
                    p.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String find(String head, String regex) {
            Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** A parameter as text ("" when absent). */
        String s(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String key, int def) {
            try {
                return new BigDecimal(s(key)).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                return def;
            }
        }

        /** This server's address as the client reached it. */
        String base() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }

        /** The URL of a seed image name (served at /img/name.png); full URLs stay as they are. */
        String img(String name) {
            if (name == null || name.isEmpty()) return "";
            if (name.startsWith("http://") || name.startsWith("https://")) return name;
            return base() + "/img/" + URLEncoder.encode(name, StandardCharsets.UTF_8) + ".png";
        }

        /** A path on this server as a full URL. */
        String link(String path) {
            return path == null || path.startsWith("http") ? path : base() + path;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** One page of items: {"total","page","pageSize","data":[...]}; page and pageSize from the request. */
    static JsonObject page(Req r, List<? extends JsonElement> items) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pageSize", 10));
        JsonArray data = new JsonArray();
        items.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        return obj("total", items.size(), "page", page, "pageSize", size, "data", data);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
