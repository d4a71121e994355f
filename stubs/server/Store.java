/*
 * Stands in for the API server's database: the catalogue read from seed.json (comics, chapters,
 * home modules, rankings, products, coupons, tasks, tickets, ads) and, in memory, the users,
 * tokens, orders and feedback that the calls create. A new user holds no coins and no VIP.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds the catalogue that Gson reads from seed.json and the in-memory users, tokens, orders and
 * feedback that the routes change. The constructor indexes comics and chapters by id, gives each
 * chapter its comic and position, and sets the product types by list: 2 for coin packs, 1 for VIP
 * time and for the upgrade. An order is created unpaid by newOrder, with its money discounted by
 * the coupon's percent where one applies. markPaid later sets it paid, records its purchase token,
 * credits the user according to the product type and spends the coupon. All times and days come
 * from the replaceable clock, so daily task state resets when today() changes.
 */
final class Store {

    // ---- seed types (field names as in seed.json) ----

    static final class Comic {
        int id, isEnd, vipComic, isNew, gender, updatedDaysAgo;
        long view;
        String title, author, describe, weeklyUpdateTime;
        List<Integer> categoryIds = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
    }

    /** price > 0: sold for coins; vip = 1: SVIP early access, not sold; ad = 1: ad unlock allowed. */
    static final class Chapter {
        int id, price, vip, ad, pages = 3, daysAgo;
        String title;
        transient Comic comic;
        transient int index;

        boolean free() { return price == 0 && vip == 0; }
    }

    static final class Category { int id; String name; }

    static final class Banner { int comicId, dumpType = 1; String title; }

    static final class Module {
        int id, styleType, num = 2, column = 2, order;
        String label;
        List<Integer> comics = new ArrayList<>(), ranks = new ArrayList<>(), categories = new ArrayList<>();
    }

    static final class RankType { int typeId; String title, sort; }

    /** type 1 VIP, 2 coins, 3 a whole comic; set when the seed is read. */
    static final class Product {
        String id, title, price, googleProductId, subTitleA, subTitleB, subTitleC;
        int type, coins, bonus, vipLevel, vipDays, isRenewal;
        transient int comicId;
    }

    static final class Task {
        int id, coin, points, isDouble, maxCount = 1, taskTimes = 1, taskType;
        String list, title, subTitle, buttonText, jumpUrl, highlight;
        boolean daily, auto;
    }

    static final class Ticket { int id, coin, count = 1; String title, subtitle, desc; }

    static final class Coupon { int id, type, dumpType, amount, receiveType; long duration; String title; }

    static final class Ad { int slot, adId, loginType = 3, dumpType, bookId, chapterId; String name, h5; }

    static final class AdUnlock { int daily = 5; @SerializedName("switch") int on = 1; }

    static final class Seed {
        JsonObject config, vipRights;
        List<Category> categories = new ArrayList<>(), genres = new ArrayList<>();
        List<Comic> comics = new ArrayList<>();
        Map<String, List<Banner>> banners = new HashMap<>();
        Map<String, List<Module>> modules = new HashMap<>();
        List<RankType> rankingTypes = new ArrayList<>();
        List<Integer> searchHot = new ArrayList<>(), seRecommend = new ArrayList<>(), logoutRetain = new ArrayList<>();
        List<Product> coinProducts = new ArrayList<>(), vipProducts = new ArrayList<>();
        Product upgradeProduct;
        String wholeComicPricePerChapter = "0.20";
        List<JsonObject> vipComments = new ArrayList<>(), checkoutCounters = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Integer> signRewards = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        AdUnlock adUnlock = new AdUnlock();
        List<String> welfareVideos = new ArrayList<>();
    }

    // ---- state types ----

    static final class User {
        int id, sex, autoBuy, privacyMode, coins, points, tickets, vipLevel, signDays, adUsed;
        long vipEnd, shelfChecked, createdAt;
        boolean tourist = true;
        String idnumber, username, thumb = "", sign = "", deviceId, google, facebook, email, privacyPassword;
        String accessToken, refreshToken;
        LocalDate lastSign, adDay, signBonus;
        final Map<Integer, Long> follows = new LinkedHashMap<>();
        final Set<Integer> stars = new HashSet<>(), urged = new HashSet<>(), bought = new HashSet<>(),
                adUnlocked = new HashSet<>(), read = new HashSet<>(), usedCoupons = new HashSet<>();
        final Map<Integer, Integer> lastRead = new HashMap<>();
        final Map<Integer, Long> readAt = new HashMap<>(), coupons = new LinkedHashMap<>();
        final Map<Integer, TaskState> tasks = new HashMap<>();
        final List<Bill> bills = new ArrayList<>();
    }

    static final class TaskState { LocalDate day; int progress, claimed; }

    /** type 0: coins and points (history tab 1), 1: reading tickets (tab 2). */
    static final class Bill { int id, amount, type; long time; String title, unit; }

    /** status 0 unpaid, 1 paid, 2 cancelled. */
    static final class Order {
        String orderSn, payType, comicId, money, purchaseToken, errorMessage;
        int userId, status;
        Integer couponId;
        long created, paidAt;
        Product product;
    }

    static final class Feedback { int userId; String content, email; long time; }

    // ---- the store ----

    final Seed seed;
    final Map<Integer, Comic> comics = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> purchaseTokens = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<Integer, Integer> reads = new HashMap<>();
    Clock clock = Clock.systemDefaultZone();
    private int nextUser = 10001, nextBill = 1, nextOrder = 1;

    Store(Seed seed) {
        this.seed = seed;
        for (Comic c : seed.comics) {
            comics.put(c.id, c);
            for (int i = 0; i < c.chapters.size(); i++) {
                Chapter ch = c.chapters.get(i);
                ch.comic = c;
                ch.index = i;
                chapters.put(ch.id, ch);
            }
        }
        seed.coinProducts.forEach(p -> p.type = 2);
        seed.vipProducts.forEach(p -> p.type = 1);
        if (seed.upgradeProduct != null) seed.upgradeProduct.type = 1;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /server/seed.json not found");
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- time ----

    long now() { return clock.millis(); }

    LocalDate today() { return LocalDate.now(clock); }

    String date(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    long chapterTime(Chapter ch) { return now() - ch.daysAgo * 86_400_000L; }

    // ---- users and tokens ----

    User newUser() {
        User u = new User();
        u.id = nextUser++;
        u.idnumber = String.valueOf(u.id);
        u.username = "Reader" + u.id;
        u.createdAt = now();
        u.shelfChecked = now();
        users.put(u.id, u);
        issueTokens(u);
        return u;
    }

    void issueTokens(User u) {
        if (u.accessToken != null) tokens.remove(u.accessToken);
        if (u.refreshToken != null) refreshTokens.remove(u.refreshToken);
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        u.refreshToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.accessToken, u);
        refreshTokens.put(u.refreshToken, u);
    }

    /** A new access token; the old one stops working (answers 401). */
    String refreshAccess(User u) {
        tokens.remove(u.accessToken);
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.accessToken, u);
        return u.accessToken;
    }

    void dropUser(User u) {
        tokens.remove(u.accessToken);
        refreshTokens.remove(u.refreshToken);
        users.remove(u.id);
    }

    User findBy(java.util.function.Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }

    // ---- VIP ----

    static final Set<Integer> SVIP_LEVELS = Set.of(7, 13, 14, 17);

    boolean vipActive(User u) { return u != null && u.vipLevel >= 2 && u.vipEnd > now(); }

    boolean svipActive(User u) { return vipActive(u) && SVIP_LEVELS.contains(u.vipLevel); }

    /** The app's isvip: 0 never VIP, 1 expired, else the level bought. */
    int isvip(User u) { return vipActive(u) ? u.vipLevel : (u.vipLevel > 0 ? 1 : 0); }

    // ---- chapters ----

    /** Free, bought or ad-unlocked, a coin chapter for any VIP, an early-access chapter for SVIP. */
    boolean readable(User u, Chapter ch) {
        if (ch.free()) return true;
        if (u == null) return false;
        if (ch.vip == 1) return svipActive(u);
        return u.bought.contains(ch.id) || u.adUnlocked.contains(ch.id) || vipActive(u);
    }

    Chapter firstChapter(Comic c) { return c.chapters.isEmpty() ? null : c.chapters.get(0); }

    Chapter latestChapter(Comic c) { return c.chapters.isEmpty() ? null : c.chapters.get(c.chapters.size() - 1); }

    int follows(Comic c) {
        int n = 0;
        for (User u : users.values()) if (u.follows.containsKey(c.id)) n++;
        return n;
    }

    long views(Comic c) { return c.view + reads.getOrDefault(c.id, 0); }

    // ---- balances ----

    void bill(User u, int type, int amount, String unit, String title) {
        Bill b = new Bill();
        b.id = nextBill++;
        b.type = type;
        b.amount = amount;
        b.unit = unit;
        b.title = title;
        b.time = now();
        u.bills.add(b);
    }

    void addCoins(User u, int amount, String title) {
        u.coins += amount;
        bill(u, 0, amount, "coins", title);
    }

    void addPoints(User u, int amount, String title) {
        u.points += amount;
        bill(u, 0, amount, "points", title);
    }

    void addTickets(User u, int amount, String title) {
        u.tickets += amount;
        bill(u, 1, amount, "tickets", title);
    }

    // ---- tasks ----

    Task task(int id) {
        for (Task t : seed.tasks) if (t.id == id) return t;
        return null;
    }

    TaskState taskState(User u, Task t) {
        TaskState s = u.tasks.computeIfAbsent(t.id, k -> new TaskState());
        if (t.daily && !today().equals(s.day)) {
            s.day = today();
            s.progress = 0;
            s.claimed = 0;
        }
        return s;
    }

    /** 0 to do, 1 done and claimable, 2 all rewards claimed. */
    int taskStatus(User u, Task t) {
        TaskState s = taskState(u, t);
        if (s.claimed >= t.maxCount) return 2;
        return s.progress >= t.taskTimes ? 1 : 0;
    }

    /** Progress made on the server's side (reading, following, binding an email). */
    void progress(User u, int taskId, int amount) {
        Task t = task(taskId);
        if (t == null || taskStatus(u, t) != 0) return;
        TaskState s = taskState(u, t);
        s.progress = Math.min(t.taskTimes, s.progress + amount);
    }

    // ---- coupons ----

    Coupon coupon(int id) {
        for (Coupon c : seed.coupons) if (c.id == id) return c;
        return null;
    }

    long couponLeft(User u, Coupon c) {
        Long at = u.coupons.get(c.id);
        if (at == null || u.usedCoupons.contains(c.id)) return 0;
        return Math.max(0, (at + c.duration * 1000 - now()) / 1000);
    }

    /** The newest held coupon that is neither used nor expired. */
    Coupon activeCoupon(User u) {
        Coupon best = null;
        if (u == null) return null;
        for (Integer id : u.coupons.keySet()) {
            Coupon c = coupon(id);
            if (c != null && couponLeft(u, c) > 0) best = c;
        }
        return best;
    }

    // ---- products and orders ----

    Product product(String id) {
        for (Product p : seed.coinProducts) if (p.id.equals(id)) return p;
        for (Product p : seed.vipProducts) if (p.id.equals(id)) return p;
        if (seed.upgradeProduct != null && seed.upgradeProduct.id.equals(id)) return seed.upgradeProduct;
        if (id != null && id.startsWith("comic_")) {
            try {
                Comic c = comics.get(Integer.parseInt(id.substring(6)));
                return c == null ? null : wholeComic(c);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** All coin chapters of one comic at a money price per chapter; null when it sells none. */
    Product wholeComic(Comic c) {
        int n = 0;
        for (Chapter ch : c.chapters) if (ch.price > 0) n++;
        if (n == 0) return null;
        Product p = new Product();
        p.id = "comic_" + c.id;
        p.type = 3;
        p.comicId = c.id;
        p.title = c.title + " (all " + n + " paid chapters)";
        p.price = new BigDecimal(seed.wholeComicPricePerChapter).multiply(BigDecimal.valueOf(n))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        p.googleProductId = "comic_whole";
        return p;
    }

    boolean ownsAll(User u, Comic c) {
        return u != null && c.chapters.stream().filter(ch -> ch.price > 0).allMatch(ch -> u.bought.contains(ch.id));
    }

    static String discounted(String price, int percent) {
        return new BigDecimal(price).multiply(BigDecimal.valueOf(100 - percent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    Order newOrder(User u, Product p, String payType, String comicId, Coupon coupon) {
        Order o = new Order();
        o.orderSn = "SO" + DateTimeFormatter.ofPattern("yyyyMMdd").format(today()) + String.format("%06d", nextOrder++);
        o.userId = u.id;
        o.product = p;
        o.payType = payType;
        o.comicId = comicId;
        o.created = now();
        o.couponId = coupon == null ? null : coupon.id;
        o.money = coupon == null ? p.price : discounted(p.price, coupon.amount);
        orders.put(o.orderSn, o);
        return o;
    }

    /** Marks a reported payment: credits coins, VIP time or a comic's chapters, spends the coupon. */
    void markPaid(Order o, String purchaseToken) {
        User u = users.get(o.userId);
        o.status = 1;
        o.paidAt = now();
        o.purchaseToken = purchaseToken;
        if (purchaseToken != null) purchaseTokens.put(purchaseToken, o.orderSn);
        if (u == null) return;
        Product p = o.product;
        if (p.type == 2) {
            addCoins(u, p.coins + p.bonus, "Top-up " + p.title);
        } else if (p.type == 3) {
            Comic c = comics.get(p.comicId);
            if (c != null) for (Chapter ch : c.chapters) if (ch.price > 0) u.bought.add(ch.id);
        } else if (p.vipDays == 0) {
            // the SVIP upgrade keeps the current end date (order/pay sells it to VIPs only)
            u.vipLevel = p.vipLevel;
        } else {
            // a plain VIP bought by an SVIP adds time and keeps the SVIP level
            boolean keepLevel = svipActive(u) && !SVIP_LEVELS.contains(p.vipLevel);
            u.vipEnd = Math.max(now(), u.vipEnd) + p.vipDays * 86_400_000L;
            if (!keepLevel) u.vipLevel = p.vipLevel;
        }
        if (o.couponId != null) u.usedCoupons.add(o.couponId);
    }
}
