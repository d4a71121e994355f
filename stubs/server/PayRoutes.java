/*
 * Stands in for the app server's payment side: ApiUrl.Pay (products, orders, pay results), the
 * pay SDK's notify call (notify/google-pay, sent by HttpRequester/HttpUtils), and the web payers'
 * hosted checkout pages. An order stays unpaid until a Google purchase with a purchase token is
 * reported for it and Google's check confirms it, which only a test can have it do
 * (ApiServer.testPaid); a web checkout takes no payment, so web orders end unpaid or cancelled.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;
import server.ApiServer.Route;
import server.Store.Comic;
import server.Store.Coupon;
import server.Store.Order;
import server.Store.Product;
import server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.fail;
import static server.ApiServer.m;
import static server.ApiServer.ok;

final class PayRoutes {

    static final Set<String> WEB_PAYERS = Set.of("PayerMax", "SitoBank", "LivPay");

    /**
     * The return addresses (done, cancelled) that a payer's web activity intercepts to end the
     * checkout. LivPay's done address is a page it loads on another host, so both go to its
     * intercepted one; PayerMax's activity watches none, so its checkout ends on these pages.
     */
    static final Map<String, List<String>> RETURNS = Map.of(
            "SitoBank", List.of("https://checkout.in8pay.com/order/check?orderSn=", "http://www.paysito.com/?orderSn="),
            "LivPay", List.of("democheckout://done?orderSn=", "democheckout://cancel?orderSn="));

    private PayRoutes() {}

    static void register(Map<String, Route> routes) {
        routes.put("order/desk", PayRoutes::cashierDesk);
        routes.put("pay/list", PayRoutes::payList);
        routes.put("order/pay", PayRoutes::pay);
        routes.put("pay/orderStatus", PayRoutes::orderStatus);
        routes.put("notify/get-pay-result", PayRoutes::payResult);
        routes.put("product_joint/list", r -> vipList(r, r.str("comicId"), false));
        routes.put("display/list", PayRoutes::upgradeDetail);
        routes.put("pay/recommend", PayRoutes::recommendations);
        routes.put("pay/ss_vip_auth", r -> vipList(r, null, r.num("type", 1) != 1));
        routes.put("pay/startup_page_setting", r -> vipList(r, null, r.num("type", 1) != 1));
        routes.put("notify/google-pay", PayRoutes::notifyGooglePay);
    }

    // ---- products ----

    /** The user's coupon applies to VIP time (not the SVIP upgrade). */
    static Coupon couponFor(Store s, User u, Product p) {
        Coupon c = s.activeCoupon(u);
        return p.type == 1 && p.vipDays > 0 && c != null && c.amount > 0 ? c : null;
    }

    static Map<String, Object> payItem(Req r, User u, Product p) {
        Coupon c = couponFor(r.store, u, p);
        String price = c == null ? p.price : Store.discounted(p.price, c.amount);
        List<Object> rights = new ArrayList<>();
        if (p.type == 1)
            for (JsonElement e : AppRoutes.rights(r, r.store.seed.vipRights.getAsJsonArray("vipRights"), u)) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("level") || o.get("level").getAsInt() <= p.vipLevel) rights.add(o);
            }
        // showPrice stands beside the symbol, which the screens add; a whole amount without its
        // cents, which the wallet adds as ".00".
        String shown = price.endsWith(".00") ? price.substring(0, price.length() - 3) : price;
        return m("id", p.id, "price", price, "showPrice", shown, "originalPrice", c == null ? null : p.price,
                "vipLevel", p.vipLevel, "title", p.title, "symbol", "$", "type", p.type, "isDiscount", c == null ? 0 : 1,
                "coinDiscount", c == null ? null : c.amount + "%",
                "centerInfo", p.type == 2 ? (p.coins + p.bonus) + " coins" : p.type == 1 ? p.vipDays + " days" : "all chapters",
                "subTitleA", p.subTitleA, "subTitleB", p.subTitleB, "subTitleC", p.subTitleC,
                "rights", p.type == 1 ? rights : null);
    }

    static Object cashierDesk(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : r.store.seed.checkoutCounters) {
            JsonObject c = o.deepCopy();
            c.addProperty("icon", r.img("pay/" + c.get("type").getAsString()));
            out.add(c);
        }
        return out;
    }

    /** type 2: coin packs; 1 and 11/12/13 (coupon types 1/2/3): VIP time. */
    static Object payList(Req r) {
        User u = r.userOrNull();
        int type = r.num("type", 2);
        List<Product> list = type == 2 ? r.store.seed.coinProducts
                : type == 1 || (type >= 11 && type <= 13) ? r.store.seed.vipProducts : List.of();
        List<Object> out = new ArrayList<>();
        for (Product p : list) out.add(payItem(r, u, p));
        return out;
    }

    /** VipPayItemV2: VIP time to buy (or SVIP time only), plus the whole comic when it sells chapters. */
    static Object vipList(Req r, String comicId, boolean svipOnly) {
        Store s = r.store;
        User u = r.userOrNull();
        List<Object> skus = new ArrayList<>(), subs = new ArrayList<>();
        for (Product p : s.seed.vipProducts) {
            if (svipOnly && !Store.SVIP_LEVELS.contains(p.vipLevel)) continue;
            (p.isRenewal == 1 ? subs : skus).add(payItem(r, u, p));
        }
        Object single = null;
        try {
            Comic c = comicId == null ? null : s.comics.get(Integer.parseInt(comicId));
            Product whole = c == null ? null : s.wholeComic(c);
            if (whole != null && !s.ownsAll(u, c)) single = payItem(r, u, whole);
        } catch (NumberFormatException ignored) {
        }
        List<Object> comments = new ArrayList<>();
        for (JsonObject o : s.seed.vipComments) {
            JsonObject c = o.deepCopy();
            c.addProperty("avatar", r.img("avatar/" + c.get("name").getAsString()));
            comments.add(c);
        }
        return m("rights", AppRoutes.rights(r, s.seed.vipRights.getAsJsonArray("vipRights"), u),
                "skuTitle", svipOnly ? "SVIP" : "VIP", "skus", skus, "skusType", 1, "comments", comments,
                "isRenewal", subs.isEmpty() ? 0 : 1, "subscription", subs, "singlePurchaseSku", single);
    }

    static Object upgradeDetail(Req r) {
        Store s = r.store;
        Product p = s.seed.upgradeProduct;
        if (p == null || s.svipActive(r.userOrNull())) return null;
        return m("id", p.id, "title", p.title, "price", p.price, "img", r.img("pay/upgrade"));
    }

    /** Comics shown after a payment: the most read that the user doesn't follow. */
    static Object recommendations(Req r) {
        Store s = r.store;
        User u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Comic c : AppRoutes.ranked(s, "view")) {
            if (out.size() == 3) break;
            if (u != null && u.follows.containsKey(c.id)) continue;
            String thumb = r.img("cover/" + c.id + "/v");
            out.add(m("bookId", String.valueOf(c.id), "chapterId", String.valueOf(s.firstChapter(c).id), "title", c.title,
                    "idx", out.size(), "thumb", thumb, "desc", c.describe, "author", c.author,
                    "view", String.valueOf(s.views(c)), "collect", String.valueOf(s.follows(c)),
                    "categories", AppRoutes.tags(s, c), "id", String.valueOf(c.id), "vThumb", thumb));
        }
        return out;
    }

    // ---- orders ----

    static String payType(String raw) {
        if (raw == null || raw.isBlank() || raw.equals("1") || raw.equalsIgnoreCase("GooglePay") || raw.equalsIgnoreCase("google"))
            return "GooglePay";
        for (String w : WEB_PAYERS) if (w.equalsIgnoreCase(raw)) return w;
        return null;
    }

    /** GooglePayItem for a new unpaid order; a web payer also gets its checkout page (payMaxUrl). */
    static Object pay(Req r) {
        Store s = r.store;
        User u = r.user();
        Product p = s.product(r.str("id"));
        if (p == null) throw fail(404, "no such product: " + r.str("id"));
        String payType = payType(r.str("payType"));
        if (payType == null) throw fail(400, "unknown payType: " + r.str("payType"));
        if (p.type == 1 && p.vipDays == 0 && (!s.vipActive(u) || s.svipActive(u)))
            throw fail(403, "the upgrade is for VIP members who aren't SVIP yet");
        if (p.type == 3 && s.ownsAll(u, s.comics.get(p.comicId))) throw fail(409, "all chapters of this comic are already bought");
        String comicId = r.str("comicId");
        Order o = s.newOrder(u, p, payType, comicId, couponFor(s, u, p));
        String detail = null;
        for (JsonObject c : s.seed.checkoutCounters)
            if (payType.equals(c.get("type").getAsString())) detail = c.get("detail").getAsString();
        return ok("order created", m("productId", p.googleProductId, "productType", p.type, "money", o.money,
                "orderSn", o.orderSn, "payType", payType, "currency", "USD", "isRenewal", p.isRenewal,
                "comicId", comicId, "detail", detail,
                "payMaxUrl", WEB_PAYERS.contains(payType) ? r.url("checkout/pay?orderSn=" + o.orderSn) : null,
                "USPrice", o.money));
    }

    static Order ownOrder(Req r, User u, String sn) {
        Order o = sn == null ? null : r.store.orders.get(sn);
        if (o == null || o.userId != u.id) throw fail(404, "no such order: " + sn);
        return o;
    }

    /** PayResult of the given order, else of the user's latest: orderStatus 1 paid, 0 not. */
    static Object orderStatus(Req r) {
        User u = r.user();
        Order o = null;
        if (r.str("orderSn") != null) o = ownOrder(r, u, r.str("orderSn"));
        else for (Order x : r.store.orders.values()) if (x.userId == u.id) o = x;
        return m("orderStatus", o != null && o.status == 1 ? 1 : 0);
    }

    /** GooglePayResult of a paid order; an unpaid one is refused (409), a cancelled one too. */
    static Object payResult(Req r) {
        Store s = r.store;
        User u = r.user();
        Order o = ownOrder(r, u, r.str("orderSn"));
        if (o.status == 2) throw fail(409, "order cancelled");
        if (o.status != 1) throw fail(409, "order not paid");
        Product p = o.product;
        String hint = p.type == 2 ? (p.coins + p.bonus) + " coins added" : p.type == 1 ? "VIP until " + s.date(u.vipEnd)
                : "all chapters unlocked";
        return ok("paid", m("productType", p.type, "purchaseToken", o.purchaseToken == null ? "" : o.purchaseToken,
                "numberOfGoldCoins", p.type == 2 ? String.valueOf(p.coins + p.bonus) : null,
                "vipExpirationTime", p.type == 1 ? s.date(u.vipEnd) : null, "currency", "USD", "price", o.money,
                "USPrice", o.money, "paySuccessHintText", hint, "isRenewal", p.isRenewal, "orderSn", o.orderSn));
    }

    // ---- the pay SDK's notify call ----

    /** data of the notify answer: {payStatus (1000 paid, 2000 failed, 3000 cancelled), details{code,msg}[, serverOrderId]}. */
    static Map<String, Object> sdkResult(int payStatus, int code, String msg) {
        return m("payStatus", payStatus, "details", m("code", code, "msg", msg));
    }

    /** The same for an order: it also names the server's order (serverOrderId, the orderSn). */
    static Map<String, Object> sdkResult(Order o, int payStatus, int code, String msg) {
        Map<String, Object> result = sdkResult(payStatus, code, msg);
        result.put("serverOrderId", o.orderSn);
        return result;
    }

    static Fail refuse(int code, String msg) { return new Fail(code, msg, sdkResult(2000, code, msg)); }

    static String field(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * {orderSN, googlePurchase{orderId, productId, purchaseState, purchaseToken,
     * obfuscatedAccountId, ...}, errorMessage}. Code 200 (so the SDK consumes) only when the
     * purchase pays this unpaid order, or already paid it; without a purchase it reports the
     * order's state.
     */
    static Object notifyGooglePay(Req r) {
        Store s = r.store;
        String sn = r.str("orderSN") != null ? r.str("orderSN") : r.str("orderSn");
        Order o = sn == null ? null : s.orders.get(sn);
        JsonElement gpe = r.json.get("googlePurchase");
        JsonObject gp = gpe != null && gpe.isJsonObject() ? gpe.getAsJsonObject() : null;
        if (gp == null) {
            if (o == null) throw refuse(404, "no such order: " + sn);
            String error = r.str("errorMessage");
            if (error != null) o.errorMessage = error;
            if (o.status == 1) return ok("paid", sdkResult(o, 1000, 0, "paid"));
            boolean cancelled = o.status == 2 || (error != null && error.contains("code=1,"));
            return ok("not paid", sdkResult(o, cancelled ? 3000 : 2000, cancelled ? 1 : 0, cancelled ? "cancelled" : "not paid"));
        }
        String token = field(gp, "purchaseToken");
        if (token == null || token.isBlank()) throw refuse(400, "purchase without a purchase token");
        if (o == null) throw refuse(404, "no such order: " + sn);
        if (o.status == 1) {
            if (token.equals(o.purchaseToken)) return ok("already paid", sdkResult(o, 1000, 0, "paid"));
            throw refuse(409, "order already paid by another purchase");
        }
        if (s.purchaseTokens.containsKey(token)) throw refuse(409, "purchase token already used by order " + s.purchaseTokens.get(token));
        if (o.status == 2) throw refuse(409, "order cancelled");
        if (!"GooglePay".equals(o.payType)) throw refuse(409, "not a Google Play order");
        String product = field(gp, "productId");
        if (product != null && !product.equals(o.product.googleProductId))
            throw refuse(400, "purchase is for " + product + ", the order for " + o.product.googleProductId);
        String state = field(gp, "purchaseState");
        if (state != null && !state.equals("1")) throw refuse(409, "purchase not completed (state " + state + ")");
        String account = field(gp, "obfuscatedAccountId");
        if (account != null && !account.isBlank() && !account.equals("null") && !account.equals(String.valueOf(o.userId)))
            throw refuse(403, "purchase made for another account");
        if (!ApiServer.testPaid) throw refuse(403, "purchase not confirmed by Google Play");
        s.markPaid(o, token);
        return ok("paid", sdkResult(o, 1000, 0, "paid"));
    }

    // ---- web pages: checkout for the web payers, task pages ----

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Sends the page on (302) to the payer's return address for done (0) or cancelled (1), where it has one. */
    static void redirect(Req r, Order o, int end) {
        List<String> to = RETURNS.get(o.payType);
        if (to != null) r.ex.getResponseHeaders().set("Location", to.get(end) + o.orderSn);
    }

    /** checkout/pay, checkout/success, checkout/cancel (?orderSn=) and page/{name}; null = 404. */
    static String page(Req r) {
        Store s = r.store;
        if (r.path.startsWith("page/")) {
            String name = r.path.substring(5);
            return html(name.substring(0, 1).toUpperCase() + name.substring(1),
                    "<p>This page stands in for the app's web page \"" + esc(name) + "\".</p>");
        }
        String sn = r.str("orderSn");
        Order o = sn == null ? null : s.orders.get(sn);
        if (o == null) return null;
        switch (r.path) {
            case "checkout/pay":
                if (o.status != 0) return html("Order " + sn, "<p>This order is " + (o.status == 1 ? "paid" : "cancelled") + ".</p>");
                return html(o.payType + " checkout",
                        "<p>" + esc(o.product.title) + "</p><p>Amount: USD " + esc(o.money) + "</p><p>Order " + esc(sn) + "</p>"
                                + "<p><a id=\"success\" href=\"" + esc(r.url("checkout/success?orderSn=" + sn)) + "\">Pay</a></p>"
                                + "<p><a id=\"cancel\" href=\"" + esc(r.url("checkout/cancel?orderSn=" + sn)) + "\">Cancel</a></p>");
            case "checkout/success":
                redirect(r, o, 0);
                return html("Payment submitted", "<p>Order " + esc(sn) + ": this checkout takes no real payment, "
                        + "so the order stays unpaid until a payment is reported for it.</p>");
            case "checkout/cancel":
                if (o.status == 0) o.status = 2;
                redirect(r, o, 1);
                return html("Payment cancelled", "<p>Order " + esc(sn) + " is " + (o.status == 1 ? "paid" : "cancelled") + ".</p>");
            default:
                return null;
        }
    }
}
