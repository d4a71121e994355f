/*
 * Stands in for the app's own HTTP API server, which can't be had here: every endpoint of
 * com/dorvetec/mhqq/quaverix/mvvm/model/api/ApiUrl.kt (AppRoutes), the task plugin's TaskApi
 * (TaskRoutes), the pay SDK's notify calls and the web payers' checkout pages (PayRoutes), plus the
 * placeholder images it links to. State is in memory (Store), seeded from /server/seed.json; every
 * answer is computed from that state and the request. Binds to loopback only.
 *
 * Requests: POST (any method is accepted), form-encoded or JSON body, both read the same way.
 * Answers: the app's Bean envelope {"code":200,"msg":"...","data":...} with HTTP status 200;
 * code 401 = no known access token (the app refreshes it), 402 = refresh token unknown (log in
 * again); business refusals use 400, 403, 404, 409. The token is read from the header "token"
 * (HeaderInterceptor, the pay SDK's RequestHeader) or "Authorization" (optionally "Bearer ..."),
 * and refresh_token reads the refresh token from the form field "token".
 *
 * Payload encoding: v/comic/chapter_list_new, v/comic/chapter_detail and welfare/list answer data
 * as a String: the payload's JSON text, Base64 (standard alphabet); util.ViewFinder decodes it.
 *
 * Endpoints that callers use and ApiUrl doesn't declare yet (served here under these paths):
 *   Pay.ssVipPayAuth(type)          POST pay/ss_vip_auth          form type:Int -> VipPayItemV2
 *   Pay.getStartupPageSetting(type) POST pay/startup_page_setting form type:Int -> VipPayItemV2
 *   Coupon.couponMonthTask()        POST coupon/month_task        -> CouponDetail (null if none)
 *   ApiUrl.getComicChapterApis(chapterId) is a companion function giving ComicChapter proxies;
 *   its callers only call getComicDetails on them, i.e. comic/detail, so it needs no path.
 *   (type 11/12/13 = coupon type 1/2/3 applied to the VIP products, 1 = VIP products as listed.)
 *
 * Web checkout (order/pay with payType PayerMax, SitoBank or LivPay gives payMaxUrl):
 *   page     {base}checkout/pay?orderSn=...
 *   success  {base}checkout/success?orderSn=...   cancel {base}checkout/cancel?orderSn=...
 *   which send SitoBank and LivPay checkouts on (302) to the return address that their web
 *   activity intercepts (PayRoutes.RETURNS). Neither marks the order paid: no real payment is
 *   taken; cancel marks it cancelled.
 *
 * JSON field names chosen for the beans the app lacks (so their classes use the same names):
 *   UserInfo: id:Int, idnumber:String, username, thumb, sex:Int, sign, access_token,
 *     refresh_token, score:Int (coins), isvip:Int (0 never, 1 expired, else level: 3/4/6 VIP,
 *     13/14/17 SVIP), isSubscriberVip:Int, vipExpireTime:String ("" if none), vipTagDesc,
 *     isTourist:Int, auto_buy:Int, welfare:Int, email
 *   Comic: id:String, title, describe, author, vThumb, hThumb, categories:[String], isFollow:Int,
 *     isLike:Int, isEnd:Int, isNew:Int, isNewestComic:Int, vipComic:Int, isSvipRead:Int,
 *     foldingNum:Int (early-access chapters), firstChapterId:String, chapterId:String (last read,
 *     else first), chapterNum:Int, chapterName (latest), updateTime:Long (ms),
 *     weeklyUpdateTime:String, view:Long, followNum:Int
 *   AD: adId:Int, name, icon, loginType:Int (1 logged in, 2 logged out, 3 any), dumpType:Int,
 *     bookId:String, chapterId:String, h5
 *   CouponDetail: id:Int, type:Int, dumpType:Int, amount:Int (% off), duration:Long (seconds
 *     left), img, title, expireTime:Long (ms)
 *   CouponReceive: id:Int
 *   Extra fields on existing beans: ChapterList is_buy:Int; ChapterDetails price:Int, status:Int
 *   (buyStatus 1 readable, 0 locked); PayRecommendComic id, vThumb (WalletActivity reads Comic).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    interface Route { Object handle(Req r); }

    /** A refusal: answered as {"code":code,"msg":msg,"data":data}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success with its own message. */
    static final class Answer {
        final String msg;
        final Object data;

        Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static ExecutorService pool;
    private static Store store;

    /**
     * Google's check of a reported purchase, which can't be had here: notify/google-pay refuses
     * every purchase unless a test sets this (as BillingClient.testPaid); no start or request does.
     */
    public static volatile boolean testPaid = false;

    static {
        AppRoutes.register(ROUTES);
        PayRoutes.register(ROUTES);
        TaskRoutes.register(ROUTES);
    }

    private ApiServer() {}

    /** Starts on loopback with fresh seeded state; port 0 picks a free one. Returns the base URL. */
    public static synchronized String start(int port) {
        stop();
        System.setProperty("java.awt.headless", "true");
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            store = Store.load();
            http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", ApiServer::handle);
            http.start();
            String host = loopback.getHostAddress();
            if (host.contains(":")) host = "[" + host + "]";
            return "http://" + host + ":" + http.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException("can't start the API server", e);
        }
    }

    /** Fresh seeded state on the running server. */
    public static synchronized void reset() {
        store = Store.load();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    /** Lets tests move the server's clock (daily sign-in, VIP expiry, coupon countdowns). */
    public static synchronized void setClock(java.time.Clock clock) {
        if (store != null) store.clock = clock;
    }

    public static void main(String[] args) throws InterruptedException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(url);
        Thread.currentThread().join();
    }

    // ---- request handling ----

    static final class Req {
        final HttpExchange ex;
        final String path, base;
        final Map<String, String> params;
        final JsonObject json;
        final Store store;

        Req(HttpExchange ex, String path, String base, Map<String, String> params, JsonObject json, Store store) {
            this.ex = ex;
            this.path = path;
            this.base = base;
            this.params = params;
            this.json = json;
            this.store = store;
        }

        String str(String k) {
            String v = params.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int num(String k, int def) {
            try {
                return str(k) == null ? def : (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int need(String k) {
            if (str(k) == null) throw fail(400, "missing " + k);
            int v = num(k, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw fail(400, "bad " + k);
            return v;
        }

        String token() {
            String t = ex.getRequestHeaders().getFirst("token");
            if (t == null || t.isBlank() || t.equals("null")) t = ex.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            return t == null || t.isBlank() || t.equals("null") ? null : t.trim();
        }

        Store.User userOrNull() {
            String t = token();
            return t == null ? null : store.tokens.get(t);
        }

        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw fail(401, token() == null ? "login required" : "token invalid or expired");
            return u;
        }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        String url(String rel) { return rel == null || rel.startsWith("http") ? rel : base + rel; }

        String img(String name) { return base + "img/" + name + ".png"; }
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg, null); }

    static Answer ok(String msg, Object data) { return new Answer(msg, data); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The string payloads that util.ViewFinder decodes: JSON text, Base64. */
    static String encoded(Object payload) {
        return Base64.getEncoder().encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            String base = "http://" + host + "/";
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject json = parseBody(ex, body, params);
            Req r = new Req(ex, path, base, params, json, store);
            if (Boolean.getBoolean("server.log")) System.out.println("server: " + path + " " + params);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path.substring(4).replaceAll("\\.png$", "")));
            } else if (path.startsWith("checkout/") || path.startsWith("page/")) {
                String html;
                synchronized (store) {
                    html = PayRoutes.page(r);
                }
                int status = html == null ? 404 : ex.getResponseHeaders().containsKey("Location") ? 302 : 200;
                send(ex, status, "text/html; charset=utf-8",
                        (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer(r)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Map<String, Object> answer(Req r) {
        Route route = ROUTES.get(r.path);
        int code = 200;
        String msg = "success";
        Object data;
        try {
            if (route == null) throw fail(404, "no such endpoint: " + r.path);
            synchronized (r.store) {
                data = route.handle(r);
            }
            if (data instanceof Answer) {
                msg = ((Answer) data).msg;
                data = ((Answer) data).data;
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = f.data;
        }
        return m("code", code, "msg", msg, "data", data);
    }

    private static JsonObject parseBody(HttpExchange ex, byte[] body, Map<String, String> params) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text.isEmpty() ? "{}" : text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
                return o;
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        parseForm(text, params);
        return new JsonObject();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- placeholder images: one plain colour per path ----

    static final int PAGE_W = 360, PAGE_H = 520;

    private static byte[] png(String key) {
        return IMAGES.computeIfAbsent(key, k -> {
            int w = 120, h = 120;
            if (k.startsWith("page/")) {
                w = PAGE_W;
                h = PAGE_H;
            } else if (k.endsWith("/v")) {
                w = 300;
                h = 400;
            } else if (k.endsWith("/h")) {
                w = 640;
                h = 360;
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((k.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
