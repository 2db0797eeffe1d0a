// Stand-in for the app's backend server (not available here): start, routing, envelopes, test accessors.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stub.server.Http.ApiError;
import stub.server.Http.Handler;
import stub.server.Http.Raw;
import stub.server.Http.Req;

/**
 * The app's server on this machine. Replies are {"code":200,"msg":"ok","data":...}, or an error
 * envelope {"code":...,"msg":...}. Paths ending in "/*" in the route table match by prefix.
 */
public final class StubServer {
    private record Route(String method, boolean auth, Handler handler) {
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        store = new Store();
        AccountApi.register(this, store);
        ContentApi.register(this, store);
        ShopApi.register(this, store);
        WeChatApi.register(this, store);
        Assets.register(this, store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = any free one) and points the app's kameng.server at it. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            System.setProperty("kameng.server", "http://127.0.0.1:" + s.port());
            System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + " (seed " + Store.seedPath() + ")");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for the phone (null if none). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsMade.get(phone);
        }
    }

    /** The user with this phone, with addresses, messages and bills (null if none). */
    public JsonObject user(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            return u == null ? null : Http.GSON.toJsonTree(u).getAsJsonObject();
        }
    }

    /** The orders of the user with this phone. */
    public JsonArray orders(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            return Http.arr(store.orders.stream().filter(o -> u != null && o.user == u.id).toList(), Http.GSON::toJsonTree);
        }
    }

    /** Every feedback received. */
    public JsonArray feedback() {
        synchronized (store) {
            return Http.GSON.toJsonTree(store.feedback).getAsJsonArray();
        }
    }

    /** Ships a submitted order (status 1 -> 2) and returns its new tracking number. */
    public String ship(int orderId) {
        synchronized (store) {
            return ShopApi.ship(store, orderId);
        }
    }

    /** Sets the latest app version and the status getVer answers to older apps (1 = forced update). */
    public void setVersion(String version, int status) {
        synchronized (store) {
            store.seed.version.version = version;
            store.seed.version.status = status;
        }
    }

    void get(String path, boolean auth, Handler h) {
        routes.put(path, new Route("GET", auth, h));
    }

    void post(String path, boolean auth, Handler h) {
        routes.put(path, new Route("POST", auth, h));
    }

    /** POST, and DELETE with the parameters in the query string (the request helpers' delete). */
    void postOrDelete(String path, boolean auth, Handler h) {
        routes.put(path, new Route("POST DELETE", auth, h));
    }

    private Route find(String path) {
        Route r = routes.get(path);
        if (r != null) return r;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/*") && path.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) {
        String method = ex.getRequestMethod();
        // The request line as sent: a path starting "//" would read as a host in URI.getPath().
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*$", "").replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Raw out;
        try {
            Route route = find(path);
            if (route == null) throw new ApiError(404, "接口不存在: " + path, 404);
            if (!List.of(route.method().split(" ")).contains(method)) throw new ApiError(405, "请求方式不支持: " + method, 405);
            Req r = new Req(ex, path);
            Object data;
            synchronized (store) {
                if (route.auth()) r.me = authenticate(r);
                data = route.handler().handle(r);
            }
            out = data instanceof Raw raw ? raw : envelope(200, 200, "ok", (JsonElement) data);
        } catch (ApiError e) {
            out = envelope(e.http, e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, 500, "服务器错误: " + e, null);
        }
        System.out.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + out.status());
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", out.type());
            ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
            os.write(out.body());
        } catch (IOException e) {
            System.out.println("[stub-server] reply failed: " + e);
        } finally {
            ex.close();
        }
    }

    /** The user of the Authorization token: 401 when it is missing, or unknown to this server. */
    private Store.User authenticate(Req r) {
        String token = r.header("Authorization").replaceFirst("^Bearer\\s+", "");
        if (token.isEmpty()) throw Http.fail(401, "请先登录");
        Store.User u = store.byToken(token);
        if (u == null) throw Http.fail(401, "签名错误，请重新登录");
        return u;
    }

    private static Raw envelope(int status, int code, String msg, JsonElement data) {
        JsonObject o = Http.obj("code", code, "msg", msg);
        if (data != null) o.add("data", data);
        return new Raw(status, "application/json; charset=utf-8", Http.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }
}
