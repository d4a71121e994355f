/*
 * Stands in for the app server's endpoints of ApiUrl.kt other than Pay: User, Home, Shelf,
 * Configs, Task (pop-up), ComicChapter, Advertisement, Coupon, My, ReadRank and Video. Each
 * answer is built from the Store and the request; field names follow the app's beans (see the
 * list at the top of ApiServer for the beans the app lacks).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;
import server.ApiServer.Route;
import server.Store.Chapter;
import server.Store.Comic;
import server.Store.Coupon;
import server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.ApiServer.fail;
import static server.ApiServer.m;
import static server.ApiServer.ok;

final class AppRoutes {

    private AppRoutes() {}

    static void register(Map<String, Route> routes) {
        // User
        routes.put("tourist/login", AppRoutes::touristLogin);
        routes.put("google/login", r -> thirdLogin(r, true));
        routes.put("facebook/login", r -> thirdLogin(r, false));
        routes.put("my/interest_list", AppRoutes::vipRights);
        routes.put("my/edit_info", AppRoutes::editInfo);
        routes.put("my/ref_user", r -> userInfo(r, r.user()));
        routes.put("refresh_token", AppRoutes::refreshToken);
        routes.put("my/logout", AppRoutes::cancelAccount);
        routes.put("my/safe", AppRoutes::safeInfo);
        routes.put("my/privacy_mode_set", AppRoutes::privacyMode);
        // Home
        routes.put("comic/update_list", AppRoutes::updateList);
        routes.put("comic/category", r -> r.store.seed.categories);
        routes.put("comic/logout_retain", AppRoutes::logoutRetain);
        routes.put("comic/category_detail", AppRoutes::categoryDetail);
        routes.put("free/book", r -> page(r, comics(r, c -> isFree(c)), r.num("page", 1), r.num("limit", 20)));
        routes.put("home/get-list", AppRoutes::homeList);
        routes.put("home/recommend_list", AppRoutes::recommendList);
        routes.put("home/ranking_list", AppRoutes::rankingList);
        routes.put("home/ranking_type", AppRoutes::rankingTypes);
        routes.put("home/recommend", AppRoutes::recommend);
        routes.put("new_book_recommend", AppRoutes::newBooks);
        routes.put("channel/v-recom", AppRoutes::seRecommend);
        routes.put("free_recommend", AppRoutes::freeRecommend);
        // Shelf
        routes.put("comic/my_comic", AppRoutes::myComics);
        routes.put("comic/follow", r -> follow(r, true));
        routes.put("comic/unfollow", r -> follow(r, false));
        routes.put("comic/star", r -> mark(r, r.user().stars, true, "liked"));
        routes.put("comic/unstar", r -> mark(r, r.user().stars, false, "like removed"));
        routes.put("comic/urge_update", r -> mark(r, r.user().urged, true, "update requested"));
        routes.put("comic/batch_unfollow", AppRoutes::batchUnfollow);
        routes.put("comic/collect_is_have_updates", AppRoutes::shelfUpdates);
        // Configs
        routes.put("about/config", AppRoutes::config);
        routes.put("google/get-ad-conf", r -> adConfig(r.store, r.userOrNull()));
        // Task
        routes.put("pop-up", AppRoutes::newUserGift);
        // ComicChapter
        routes.put("comic/detail", r -> comic(r, comicOf(r), r.userOrNull()));
        routes.put("v/comic/chapter_list_new", AppRoutes::chapterList);
        routes.put("v/comic/chapter_detail", AppRoutes::chapterDetail);
        routes.put("comic/chapter_buy", AppRoutes::buyChapter);
        routes.put("comic/like", AppRoutes::guessYouLike);
        routes.put("search", AppRoutes::search);
        routes.put("search_recommend", r -> banners(r, r.store.seed.searchHot, r.num("plat", 3)));
        routes.put("comic/ad-unlock-chapter", AppRoutes::adUnlock);
        // Advertisement
        routes.put("ad", AppRoutes::ads);
        routes.put("comic/unlock-chapter-num", r -> adConfig(r.store, r.userOrNull()));
        // Coupon
        routes.put("coupon/receive_coupon", AppRoutes::receiveCoupon);
        routes.put("coupon/user_coupon", r -> {
            Coupon c = r.store.activeCoupon(r.user());
            return c == null ? null : m("id", c.id);
        });
        routes.put("coupon/show", AppRoutes::couponShow);
        routes.put("coupon/month_task", r -> {
            User u = r.user();
            Coupon c = r.store.activeCoupon(u);
            return c == null ? null : couponDetail(r, u, c);
        });
        // My
        routes.put("about/feedback", AppRoutes::feedback);
        routes.put("logout", AppRoutes::logout);
        routes.put("my/auto_buy", AppRoutes::autoBuy);
        // ReadRank
        routes.put("comic/get_leaderboard", AppRoutes::readRank);
        // Video
        routes.put("welfare/list", r -> ApiServer.encoded(
                r.store.seed.welfareVideos.stream().map(r::url).collect(Collectors.toList())));
    }

    // ---- beans ----

    static Map<String, Object> userInfo(Req r, User u) {
        Store s = r.store;
        boolean vip = s.vipActive(u);
        return m("id", u.id, "idnumber", u.idnumber, "username", u.username, "thumb", u.thumb, "sex", u.sex,
                "sign", u.sign, "access_token", u.accessToken, "refresh_token", u.refreshToken,
                "score", u.coins, "isvip", s.isvip(u), "isSubscriberVip", vip && u.vipLevel > 0 ? 1 : 0,
                "vipExpireTime", u.vipEnd > 0 ? s.date(u.vipEnd) : "",
                "vipTagDesc", vip ? "VIP until " + s.date(u.vipEnd) : u.vipLevel > 0 ? "VIP expired" : "Not a VIP",
                "isTourist", u.tourist ? 1 : 0, "auto_buy", u.autoBuy,
                "welfare", s.seed.config.get("welfare").getAsInt(), "email", u.email);
    }

    static List<String> tags(Store s, Comic c) {
        List<String> out = new ArrayList<>();
        for (Integer id : c.categoryIds)
            for (Store.Category cat : s.seed.categories) if (cat.id == id) out.add(cat.name);
        return out;
    }

    static Map<String, Object> comic(Req r, Comic c, User u) {
        Store s = r.store;
        Chapter first = s.firstChapter(c), latest = s.latestChapter(c);
        Integer last = u == null ? null : u.lastRead.get(c.id);
        int early = (int) c.chapters.stream().filter(ch -> ch.vip == 1).count();
        return m("id", String.valueOf(c.id), "title", c.title, "describe", c.describe, "author", c.author,
                "vThumb", r.img("cover/" + c.id + "/v"), "hThumb", r.img("cover/" + c.id + "/h"),
                "categories", tags(s, c),
                "isFollow", u != null && u.follows.containsKey(c.id) ? 1 : 0,
                "isLike", u != null && u.stars.contains(c.id) ? 1 : 0,
                "isEnd", c.isEnd, "isNew", c.isNew, "isNewestComic", c.isNew, "vipComic", c.vipComic,
                "isSvipRead", early > 0 ? 1 : 0, "foldingNum", early,
                "firstChapterId", first == null ? null : String.valueOf(first.id),
                "chapterId", last != null ? String.valueOf(last) : first == null ? null : String.valueOf(first.id),
                "chapterNum", c.chapters.size(), "chapterName", latest == null ? null : latest.title,
                "updateTime", s.now() - c.updatedDaysAgo * 86_400_000L, "weeklyUpdateTime", c.weeklyUpdateTime,
                "view", s.views(c), "followNum", s.follows(c));
    }

    /** BannerInfo for a comic; wide = the horizontal cover (banners), else the vertical one. */
    static Map<String, Object> banner(Req r, Comic c, int plat, boolean wide, int dumpType) {
        Store s = r.store;
        User u = r.userOrNull();
        Chapter first = s.firstChapter(c);
        Integer last = u == null ? null : u.lastRead.get(c.id);
        String corner = c.vipComic == 1 ? "VIP" : isFree(c) ? "FREE" : c.isNew == 1 ? "NEW" : null;
        return m("bookId", c.id, "chapterId", last != null ? last : first == null ? 0 : first.id, "dumpType", dumpType,
                "thumb", r.img("cover/" + c.id + (wide ? "/h" : "/v")), "desc", c.describe, "title", c.title,
                "mark", "Ch. " + c.chapters.size(), "categories", tags(s, c), "ratio", wide ? "16:9" : "3:4",
                "width", wide ? 640 : 300, "height", wide ? 360 : 400, "plat", plat, "isLast", false,
                "cornerMark", corner);
    }

    static List<Map<String, Object>> banners(Req r, List<Integer> ids, int plat) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer id : ids) {
            Comic c = r.store.comics.get(id);
            if (c != null) out.add(banner(r, c, plat, false, 1));
        }
        return out;
    }

    static Map<String, Object> page(Req r, List<Comic> all, int page, int limit) {
        page = Math.max(1, page);
        limit = limit <= 0 ? 20 : limit;
        User u = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(comic(r, all.get(i), u));
        return m("page", page, "pageCount", (all.size() + limit - 1) / limit, "total", all.size(), "limit", limit,
                "list", list);
    }

    static boolean isFree(Comic c) { return c.chapters.stream().allMatch(Chapter::free); }

    static boolean inChannel(Comic c, int channel) { return channel <= 0 || c.gender == 0 || c.gender == channel; }

    static List<Comic> comics(Req r, java.util.function.Predicate<Comic> p) {
        return r.store.comics.values().stream().filter(p).collect(Collectors.toList());
    }

    static Comic comicOf(Req r) {
        Comic c = r.store.comics.get(r.need("work_id"));
        if (c == null) throw fail(404, "no such comic: " + r.str("work_id"));
        return c;
    }

    static Chapter chapterOf(Req r) {
        Comic c = comicOf(r);
        Chapter ch = r.store.chapters.get(r.need("chapter_id"));
        if (ch == null || ch.comic != c) throw fail(404, "no such chapter: " + r.str("chapter_id"));
        return ch;
    }

    static List<Comic> ranked(Store s, String sort) {
        List<Comic> all = new ArrayList<>(s.comics.values());
        Comparator<Comic> byViews = Comparator.comparingLong(s::views).reversed();
        switch (String.valueOf(sort)) {
            case "new": all.sort(Comparator.comparingInt((Comic c) -> c.updatedDaysAgo).thenComparing(byViews)); break;
            case "follow": all.sort(Comparator.comparingInt(s::follows).reversed().thenComparing(byViews)); break;
            case "end": all.removeIf(c -> c.isEnd != 1); all.sort(byViews); break;
            default: all.sort(byViews);
        }
        return all;
    }

    // ---- User ----

    static Object touristLogin(Req r) {
        Store s = r.store;
        String device = r.header("deviceid");
        if (device == null || device.isBlank()) device = r.header("androidID");
        if (device == null || device.isBlank()) device = r.str("deviceId");
        String d = device == null || device.isBlank() ? null : device;
        User u = d == null ? null : s.findBy(x -> x.tourist && d.equals(x.deviceId));
        if (u == null) {
            u = s.newUser();
            u.deviceId = d;
        } else if (!s.tokens.containsKey(u.accessToken)) {
            s.issueTokens(u);
        }
        return userInfo(r, u);
    }

    static Object thirdLogin(Req r, boolean google) {
        Store s = r.store;
        String code = r.str("code");
        if (code == null) throw fail(400, "missing code");
        Function<User, String> key = google ? x -> x.google : x -> x.facebook;
        User u = s.findBy(x -> code.equals(key.apply(x)));
        if (u == null) {
            // a tourist signing in keeps what it has; anyone else gets a new account
            User current = r.userOrNull();
            u = current != null && current.tourist ? current : s.newUser();
            if (google) u.google = code; else u.facebook = code;
            u.tourist = false;
        } else if (!s.tokens.containsKey(u.accessToken)) {
            s.issueTokens(u);
        }
        return userInfo(r, u);
    }

    static Object vipRights(Req r) {
        Store s = r.store;
        User u = r.user();
        JsonObject out = new JsonObject();
        for (String k : List.of("homeRights", "vipRights", "specialRights", "walletRights"))
            out.add(k, rights(r, s.seed.vipRights.getAsJsonArray(k), u));
        return out;
    }

    /** VipRightItem list; isShowMask marks the rights this user's level doesn't give. */
    static JsonArray rights(Req r, JsonArray seed, User u) {
        Store s = r.store;
        JsonArray out = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int level = o.has("level") ? o.get("level").getAsInt() : 0;
            boolean has = level == 0 || (level >= 13 ? s.svipActive(u) : s.vipActive(u));
            o.addProperty("icon", r.img("right/" + o.get("id").getAsInt()));
            o.addProperty("isShowMask", !has);
            out.add(o);
        }
        return out;
    }

    static Object editInfo(Req r) {
        User u = r.user();
        String name = r.str("nickname");
        if (name == null || name.isBlank()) throw fail(400, "nickname can't be empty");
        if (name.length() > 30) throw fail(400, "nickname too long");
        u.username = name.trim();
        u.sex = r.num("sex", u.sex);
        u.sign = r.params.getOrDefault("sign", u.sign);
        return ok("saved", null);
    }

    static Object refreshToken(Req r) {
        String t = r.str("token");
        User u = t == null ? null : r.store.refreshTokens.get(t);
        if (u == null) throw fail(402, "refresh token invalid, log in again");
        return ok("token refreshed", r.store.refreshAccess(u));
    }

    static Object cancelAccount(Req r) {
        User u = r.user();
        r.store.dropUser(u);
        return ok("account deleted", null);
    }

    static Object safeInfo(Req r) {
        User u = r.user();
        return m("google", u.google, "facebook", u.facebook);
    }

    static Object privacyMode(Req r) {
        User u = r.user();
        int status = r.need("status");
        String password = r.str("password");
        if (status == 0 && u.privacyPassword != null && !u.privacyPassword.equals(password))
            throw fail(403, "wrong password");
        if (status == 1) {
            if (password == null) throw fail(400, "a password is needed");
            u.privacyPassword = password;
        }
        u.privacyMode = status == 1 ? 1 : 0;
        return u.privacyMode;
    }

    // ---- Home ----

    static Object updateList(Req r) {
        Store s = r.store;
        User u = r.userOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comic c : ranked(s, "new")) {
            Chapter latest = s.latestChapter(c);
            if (latest == null) continue;
            boolean unread = u == null || !u.read.contains(latest.id);
            out.add(m("id", c.id, "book_thumb", r.img("cover/" + c.id + "/v"), "book_name", c.title,
                    "book_desc", c.describe, "cid", latest.id, "chapter_num", c.chapters.size(), "unlock_time", 0,
                    "is_new", latest.daysAgo <= 3 && unread ? 1 : 0, "title", latest.title,
                    "aheadChapterNum", (int) c.chapters.stream().filter(ch -> ch.vip == 1).count()));
        }
        return out;
    }

    static Object logoutRetain(Req r) {
        Store s = r.store;
        User u = r.userOrNull();
        Set<Integer> seen = new HashSet<>();
        for (String id : String.valueOf(r.str("ids")).split("[,\\s]+"))
            try {
                seen.add(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
            }
        for (Integer id : s.seed.logoutRetain) {
            Comic c = s.comics.get(id);
            if (c == null || seen.contains(id) || (u != null && u.follows.containsKey(id))) continue;
            return m("id", c.id, "book_thumb", r.img("cover/" + c.id + "/v"), "chapter_id", s.firstChapter(c).id);
        }
        return null;
    }

    static Object categoryDetail(Req r) {
        int id = r.num("id", 0), free = r.num("free", 0), status = r.num("status", 0), hot = r.num("hot", 0);
        List<Comic> list = ranked(r.store, hot == 1 ? "view" : "new");
        list.removeIf(c -> (id > 0 && !c.categoryIds.contains(id))
                || (free == 1 && !isFree(c)) || (free == 2 && isFree(c))
                || (status == 1 && c.isEnd == 1) || (status == 2 && c.isEnd != 1));
        return page(r, list, r.num("page", 1), r.num("limit", 20));
    }

    static Object homeList(Req r) {
        String plat = String.valueOf(r.num("plat", 2));
        return m("banner", homeBanners(r, plat), "items", modules(r, plat));
    }

    static List<Map<String, Object>> homeBanners(Req r, String plat) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Banner b : r.store.seed.banners.getOrDefault(plat, List.of())) {
            Comic c = r.store.comics.get(b.comicId);
            if (c != null) {
                out.add(banner(r, c, Integer.parseInt(plat), true, b.dumpType));
            } else if (b.dumpType == 5 && r.store.svipActive(r.userOrNull())) {
                // nothing left to sell this user
            } else {
                out.add(m("dumpType", b.dumpType, "title", b.title, "thumb", r.img("banner/" + b.dumpType),
                        "ratio", "16:9", "width", 640, "height", 360, "plat", Integer.parseInt(plat), "isLast", false));
            }
        }
        return out;
    }

    /** HomeRecommend modules; content is BannerInfo, HomeHotLeaderboard or HomeHotCatalog by source. */
    static List<Map<String, Object>> modules(Req r, String plat) {
        Store s = r.store;
        List<Map<String, Object>> out = new ArrayList<>();
        List<Store.Module> mods = new ArrayList<>(s.seed.modules.getOrDefault(plat, List.of()));
        mods.sort(Comparator.comparingInt(x -> x.order));
        for (Store.Module mod : mods) {
            List<Object> content = new ArrayList<>();
            content.addAll(banners(r, mod.comics, Integer.parseInt(plat)));
            for (Integer typeId : mod.ranks)
                for (Store.RankType t : s.seed.rankingTypes)
                    if (t.typeId == typeId) {
                        List<Integer> top = ranked(s, t.sort).stream().limit(3).map(c -> c.id).collect(Collectors.toList());
                        content.add(m("title", t.title, "list", banners(r, top, Integer.parseInt(plat))));
                    }
            for (Integer catId : mod.categories)
                for (Store.Category cat : s.seed.categories)
                    if (cat.id == catId) content.add(m("categoryId", cat.id, "title", cat.name, "thumb", r.img("category/" + cat.id)));
            out.add(m("label", mod.label, "styleType", mod.styleType, "num", mod.num, "column", mod.column,
                    "id", mod.id, "order", mod.order, "list", content));
        }
        return out;
    }

    static Store.Module module(Store s, String id) {
        for (List<Store.Module> mods : s.seed.modules.values())
            for (Store.Module mod : mods) if (String.valueOf(mod.id).equals(id)) return mod;
        return null;
    }

    static Object recommendList(Req r) {
        Store.Module mod = module(r.store, r.str("id"));
        int channel = r.num("channel", 0), page = Math.max(1, r.num("page", 1)), limit = r.num("limit", 20);
        List<Comic> list = mod == null || mod.comics.isEmpty() ? ranked(r.store, "view")
                : mod.comics.stream().map(r.store.comics::get).filter(c -> c != null).collect(Collectors.toList());
        list.removeIf(c -> !inChannel(c, channel));
        return banners(r, list.stream().skip((long) (page - 1) * Math.max(1, limit)).limit(Math.max(1, limit))
                .map(c -> c.id).collect(Collectors.toList()), 0);
    }

    static Object rankingList(Req r) {
        String typeId = r.str("typeId");
        for (Store.RankType t : r.store.seed.rankingTypes)
            if (String.valueOf(t.typeId).equals(typeId))
                return banners(r, ranked(r.store, t.sort).stream().map(c -> c.id).collect(Collectors.toList()), 0);
        throw fail(404, "no such ranking: " + typeId);
    }

    static Object rankingTypes(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.RankType t : r.store.seed.rankingTypes)
            out.add(m("typeId", t.typeId, "title", t.title, "icon", r.img("rank/" + t.typeId),
                    "titleImg", r.img("rank/" + t.typeId + "/title"), "isCheck", out.isEmpty()));
        return out;
    }

    static Object recommend(Req r) {
        String plat = String.valueOf(r.num("plat", 2));
        if (!r.store.seed.modules.containsKey(plat)) plat = "2";
        List<Map<String, Object>> hot = new ArrayList<>(), rec = new ArrayList<>();
        for (Store.Module mod : r.store.seed.modules.get(plat)) {
            if (mod.comics.isEmpty()) continue;
            (hot.size() <= rec.size() ? hot : rec).add(m("id", mod.id, "styleType", mod.styleType, "title", mod.label,
                    "list", banners(r, mod.comics, Integer.parseInt(plat))));
        }
        return m("banner", homeBanners(r, plat), "hotList", hot, "recommendList", rec);
    }

    static Object newBooks(Req r) {
        int channel = r.num("channel", 0);
        List<Comic> list = ranked(r.store, "new");
        list.removeIf(c -> !inChannel(c, channel) || (c.isNew != 1 && c.updatedDaysAgo > 3));
        return m("cover", r.img("banner/new"), "list", banners(r, list.stream().map(c -> c.id).collect(Collectors.toList()), 0));
    }

    static Object freeRecommend(Req r) {
        int channel = r.num("channel", 0);
        List<Comic> list = ranked(r.store, "view");
        list.removeIf(c -> !inChannel(c, channel) || !isFree(c));
        return m("cover", r.img("banner/free"), "list", banners(r, list.stream().map(c -> c.id).collect(Collectors.toList()), 0));
    }

    static Object seRecommend(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : r.store.seed.seRecommend) {
            Comic c = r.store.comics.get(id);
            if (c != null)
                list.add(m("chapterId", r.store.firstChapter(c).id, "comicId", c.id, "cover", r.img("cover/" + c.id + "/v"), "title", c.title));
        }
        return m("list", list, "type", 1);
    }

    // ---- Shelf ----

    static Object myComics(Req r) {
        Store s = r.store;
        User u = r.user();
        List<Comic> list = new ArrayList<>();
        for (Integer id : u.follows.keySet()) list.add(s.comics.get(id));
        if (r.num("orderType", 0) == 2) list.sort(Comparator.comparingInt((Comic c) -> c.updatedDaysAgo));
        else if (r.num("orderType", 0) == 3) list.sort(Comparator.comparingLong((Comic c) -> -u.readAt.getOrDefault(c.id, 0L)));
        else list.sort(Comparator.comparingLong((Comic c) -> -u.follows.get(c.id)));
        return page(r, list, r.num("page", 1), r.num("limit", 20));
    }

    static Object follow(Req r, boolean on) {
        User u = r.user();
        Comic c = comicOf(r);
        if (on) {
            u.follows.putIfAbsent(c.id, r.store.now());
            r.store.progress(u, 10, 1);
            return ok("followed", "followed");
        }
        u.follows.remove(c.id);
        return ok("unfollowed", "unfollowed");
    }

    static Object mark(Req r, Set<Integer> set, boolean on, String msg) {
        Comic c = comicOf(r);
        if (on) set.add(c.id); else set.remove(c.id);
        return ok(msg, m("work_id", c.id, "on", on ? 1 : 0));
    }

    static Object batchUnfollow(Req r) {
        User u = r.user();
        int n = 0;
        for (String id : String.valueOf(r.str("word_ids")).split("[,\\s]+"))
            try {
                if (u.follows.remove(Integer.parseInt(id)) != null) n++;
            } catch (NumberFormatException ignored) {
            }
        return ok(n + " unfollowed", String.valueOf(n));
    }

    /** Followed comics whose newest chapter came out in the last 3 days and isn't read yet. */
    static Object shelfUpdates(Req r) {
        Store s = r.store;
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : u.follows.keySet()) {
            Comic c = s.comics.get(id);
            Chapter latest = s.latestChapter(c);
            if (latest != null && latest.daysAgo <= 3 && !u.read.contains(latest.id)) list.add(comic(r, c, u));
        }
        return m("haveUpdate", list.isEmpty() ? 0 : 1, "list", list);
    }

    // ---- Configs ----

    static Object config(Req r) {
        JsonObject cfg = r.store.seed.config.deepCopy();
        JsonObject version = cfg.getAsJsonObject("version");
        int current = 0;
        try {
            current = Integer.parseInt(String.valueOf(r.header("versionCode")));
        } catch (NumberFormatException ignored) {
        }
        // an older client is offered the seed's version (type 1 = optional update)
        if (current > 0 && current < version.get("versionCode").getAsInt()) version.addProperty("type", 1);
        version.addProperty("url", r.url("page/download"));
        cfg.getAsJsonObject("ipRegular").addProperty("url", r.url("page/ip"));
        return cfg;
    }

    static Map<String, Object> unlockChapter(Store s, User u) {
        int used = u == null || !s.today().equals(u.adDay) ? 0 : u.adUsed;
        int daily = s.seed.adUnlock.daily;
        return m("unlockCount", daily, "unlockNum", Math.max(0, daily - used), "unlockUseCount", used);
    }

    static Object adConfig(Store s, User u) {
        Map<String, Object> unlock = unlockChapter(s, u);
        return m("unlockChapterSwitch", s.seed.adUnlock.on, "unlockChapterConfig", unlock, "unlockNum", unlock.get("unlockNum"));
    }

    // ---- Task ----

    /** The coins still to be had from the newbie tasks; null once none are left or after a week. */
    static Object newUserGift(Req r) {
        Store s = r.store;
        User u = r.user();
        int gold = 0;
        for (Store.Task t : s.seed.tasks)
            if ("newbie".equals(t.list) && s.taskStatus(u, t) != 2) gold += t.coin;
        return gold == 0 || s.now() - u.createdAt > 7 * 86_400_000L ? null : m("gold", gold);
    }

    // ---- ComicChapter ----

    static Map<String, Object> chapterItem(Req r, Chapter ch, User u) {
        List<Integer> unlock = new ArrayList<>();
        if (ch.price > 0) unlock.add(1);
        if (ch.ad == 1) unlock.add(2);
        if (ch.vip == 1) unlock.add(3);
        return m("price", ch.price, "status", ch.free() ? 0 : 1, "unlockType", unlock,
                "chapter_id", String.valueOf(ch.id), "work_id", String.valueOf(ch.comic.id),
                "thumb", r.img("page/" + ch.comic.id + "/" + ch.id + "/0"), "title", ch.title,
                "is_new", ch.daysAgo <= 3 ? 1 : 0, "is_read", u != null && u.read.contains(ch.id) ? 1 : 0,
                "unlock_time", 0, "isAheadChapter", ch.vip, "svip", ch.vip,
                "is_buy", u != null && (u.bought.contains(ch.id) || u.adUnlocked.contains(ch.id)) ? 1 : 0);
    }

    static Object chapterList(Req r) {
        Comic c = comicOf(r);
        User u = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Chapter ch : c.chapters) list.add(chapterItem(r, ch, u));
        return ApiServer.encoded(list);
    }

    /** ChapterDetails; a locked chapter comes with buyStatus 0, its price and no pages. */
    static Object chapterDetail(Req r) {
        Store s = r.store;
        Chapter ch = chapterOf(r);
        Comic c = ch.comic;
        User u = r.userOrNull();
        boolean open = s.readable(u, ch);
        List<Map<String, Object>> content = new ArrayList<>();
        if (open) {
            for (int i = 0; i < ch.pages; i++)
                content.add(m("url", r.img("page/" + c.id + "/" + ch.id + "/" + i), "width", ApiServer.PAGE_W,
                        "height", ApiServer.PAGE_H, "id", String.valueOf(ch.id), "title", ch.title, "position", i,
                        "count", ch.pages, "type", 0));
            // the newest chapter of an ongoing comic ends with the "urge an update" card
            if (c.isEnd == 0 && ch == s.latestChapter(c))
                content.add(m("id", String.valueOf(ch.id), "title", ch.title, "position", ch.pages, "count", ch.pages, "type", 2));
            s.reads.merge(c.id, 1, Integer::sum);
            if (u != null) {
                u.lastRead.put(c.id, ch.id);
                u.readAt.put(c.id, s.now());
                if (u.read.add(ch.id)) s.progress(u, 2, 1);
            }
        }
        Chapter prev = ch.index > 0 ? c.chapters.get(ch.index - 1) : null;
        Chapter next = ch.index + 1 < c.chapters.size() ? c.chapters.get(ch.index + 1) : null;
        return ApiServer.encoded(m("workTitle", c.title, "workThumb", r.img("cover/" + c.id + "/v"),
                "chapterId", String.valueOf(ch.id), "title", ch.title, "buyStatus", open ? 1 : 0,
                "status", ch.free() ? 0 : 1, "price", ch.price, "content", content, "commentSum", 0,
                "isPrev", prev == null ? 0 : 1, "prevChapterId", prev == null ? "" : String.valueOf(prev.id),
                "isNext", next == null ? 0 : 1, "nextChapterId", next == null ? "" : String.valueOf(next.id),
                "vipComic", c.vipComic));
    }

    /** Spends a reading ticket if the user holds one, else the chapter's price in coins. */
    static Object buyChapter(Req r) {
        Store s = r.store;
        User u = r.user();
        Chapter ch = chapterOf(r);
        if (s.readable(u, ch)) return ok("already unlocked", m("chapter_id", String.valueOf(ch.id), "score", u.coins));
        if (ch.vip == 1) throw fail(403, "early-access chapter: for SVIP members only");
        String what = ch.comic.title + " " + ch.title;
        if (u.tickets > 0) {
            s.addTickets(u, -1, "Unlocked " + what);
        } else if (u.coins < ch.price) {
            throw new Fail(400, "not enough coins: the chapter costs " + ch.price + ", you have " + u.coins,
                    m("price", ch.price, "score", u.coins));
        } else {
            s.addCoins(u, -ch.price, "Unlocked " + what);
        }
        u.bought.add(ch.id);
        return ok("unlocked", m("chapter_id", String.valueOf(ch.id), "score", u.coins, "tickets", u.tickets));
    }

    static Object adUnlock(Req r) {
        Store s = r.store;
        User u = r.user();
        Chapter ch = chapterOf(r);
        if (s.readable(u, ch)) return ok("already unlocked", unlockChapter(s, u));
        if (ch.ad != 1 || s.seed.adUnlock.on != 1) throw fail(403, "this chapter can't be unlocked by an ad");
        if (!s.today().equals(u.adDay)) {
            u.adDay = s.today();
            u.adUsed = 0;
        }
        if (u.adUsed >= s.seed.adUnlock.daily) throw fail(409, "no ad unlocks left today");
        u.adUsed++;
        u.adUnlocked.add(ch.id);
        return ok("unlocked", unlockChapter(s, u));
    }

    /** Comics not followed, most tags in common with what the user follows or reads first. */
    static Object guessYouLike(Req r) {
        Store s = r.store;
        User u = r.userOrNull();
        Set<Integer> liked = new HashSet<>();
        if (u != null) {
            for (Integer id : u.follows.keySet()) liked.addAll(s.comics.get(id).categoryIds);
            for (Integer id : u.lastRead.keySet()) liked.addAll(s.comics.get(id).categoryIds);
        }
        List<Comic> list = ranked(s, "view");
        list.removeIf(c -> u != null && u.follows.containsKey(c.id));
        list.sort(Comparator.comparingLong((Comic c) -> -c.categoryIds.stream().filter(liked::contains).count()));
        return list.stream().limit(6).map(c -> comic(r, c, u)).collect(Collectors.toList());
    }

    static Object search(Req r) {
        String q = String.valueOf(r.str("value")).trim().toLowerCase(Locale.ROOT);
        List<Comic> list = ranked(r.store, "view");
        list.removeIf(c -> q.isEmpty() || q.equals("null") || !(c.title.toLowerCase(Locale.ROOT).contains(q)
                || c.author.toLowerCase(Locale.ROOT).contains(q)
                || tags(r.store, c).stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(q))));
        return page(r, list, r.num("page", 1), r.num("limit", 20));
    }

    // ---- Advertisement ----

    static Object ads(Req r) {
        Store s = r.store;
        User u = r.userOrNull();
        int slot = r.need("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Ad a : s.seed.ads) {
            if (a.slot != slot || (a.dumpType == 5 && s.svipActive(u))) continue;
            out.add(m("adId", a.adId, "name", a.name, "icon", r.img("ad/" + a.adId), "loginType", a.loginType,
                    "dumpType", a.dumpType, "bookId", a.bookId == 0 ? null : String.valueOf(a.bookId),
                    "chapterId", a.chapterId == 0 ? null : String.valueOf(a.chapterId), "h5", r.url(a.h5)));
        }
        return out;
    }

    // ---- Coupon ----

    static Map<String, Object> couponDetail(Req r, User u, Coupon c) {
        return m("id", c.id, "type", c.type, "dumpType", c.dumpType, "amount", c.amount,
                "duration", r.store.couponLeft(u, c), "img", r.img("coupon/" + c.id), "title", c.title,
                "expireTime", u.coupons.get(c.id) + c.duration * 1000);
    }

    /** Gives the seed coupon for the body's type once per user; null when none is left. */
    static Object receiveCoupon(Req r) {
        Store s = r.store;
        User u = r.user();
        int type = r.num("type", 0);
        for (Coupon c : s.seed.coupons) {
            if ((type != 0 && c.receiveType != type) || u.coupons.containsKey(c.id)) continue;
            u.coupons.put(c.id, s.now());
            return ok("coupon received", m("id", c.id));
        }
        Coupon held = s.activeCoupon(u);
        return held == null ? ok("no coupon to receive", null) : ok("coupon already held", m("id", held.id));
    }

    static Object couponShow(Req r) {
        User u = r.user();
        Coupon c = r.store.coupon(r.need("id"));
        if (c == null || !u.coupons.containsKey(c.id)) throw fail(404, "coupon not held");
        if (r.store.couponLeft(u, c) == 0) throw fail(409, u.usedCoupons.contains(c.id) ? "coupon used" : "coupon expired");
        return couponDetail(r, u, c);
    }

    // ---- My ----

    static Object feedback(Req r) {
        User u = r.user();
        String content = r.str("content");
        if (content == null || content.isBlank()) throw fail(400, "feedback can't be empty");
        Store.Feedback f = new Store.Feedback();
        f.userId = u.id;
        f.content = content;
        f.email = r.str("email");
        f.time = r.store.now();
        r.store.feedback.add(f);
        return ok("thanks for your feedback", null);
    }

    static Object logout(Req r) {
        User u = r.user();
        r.store.tokens.remove(u.accessToken);
        r.store.refreshTokens.remove(u.refreshToken);
        return ok("logged out", null);
    }

    static Object autoBuy(Req r) {
        User u = r.user();
        u.autoBuy = r.num("autoBuy", 0) == 1 ? 1 : 0;
        return ok(u.autoBuy == 1 ? "auto-buy on" : "auto-buy off", null);
    }

    // ---- ReadRank ----

    static Object readRank(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comic c : ranked(r.store, "view").subList(0, Math.min(10, r.store.comics.size())))
            out.add(m("id", c.id, "book_thumb", r.img("cover/" + c.id + "/v"), "chapter_id", r.store.firstChapter(c).id,
                    "book_name", c.title, "book_desc", c.describe, "rank", out.size() + 1, "view", r.store.views(c)));
        return out;
    }
}
