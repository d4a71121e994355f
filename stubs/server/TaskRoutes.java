/*
 * Stands in for the welfare centre's server side: the task plugin's TaskApi (v2/task/*) with its
 * JSON bodies. Coins come from the daily sign-in and task rewards, points from some tasks, and
 * points buy reading tickets (spent before coins when a chapter is bought).
 */
package server;

import server.ApiServer.Req;
import server.ApiServer.Route;
import server.Store.Task;
import server.Store.TaskState;
import server.Store.Ticket;
import server.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.m;
import static server.ApiServer.ok;

final class TaskRoutes {

    private TaskRoutes() {}

    static void register(Map<String, Route> routes) {
        routes.put("v2/task/home", TaskRoutes::home);
        routes.put("v2/task/get-list", TaskRoutes::taskList);
        routes.put("v2/task/task-complete", TaskRoutes::complete);
        routes.put("v2/task/reward-collected", TaskRoutes::claim);
        routes.put("v2/task/bind-email", TaskRoutes::bindEmail);
        routes.put("v2/task/sign-list", TaskRoutes::signList);
        routes.put("v2/task/daily-sign", TaskRoutes::dailySign);
        routes.put("v2/task/get-history-list", TaskRoutes::history);
        routes.put("v2/task/points-redemption", TaskRoutes::redeem);
        routes.put("v2/task/get-read-voucher-info", TaskRoutes::ticketDetail);
    }

    static Object home(Req r) {
        User u = r.user();
        return m("coin", u.coins, "integral", u.points, "tickets", u.tickets);
    }

    static Task taskOf(Req r) {
        Task t = r.store.task(r.need("taskId"));
        if (t == null) throw fail(404, "no such task: " + r.str("taskId"));
        return t;
    }

    static int reward(Task t) { return t.coin > 0 ? t.coin : t.points; }

    static Map<String, Object> child(Req r, User u, Task t) {
        Store s = r.store;
        int status = s.taskStatus(u, t);
        TaskState st = s.taskState(u, t);
        return m("id", t.id, "title", t.title, "subTitle", t.subTitle, "isDouble", t.isDouble, "maxCount", t.maxCount,
                "completedCount", st.claimed, "icon", r.img("task/" + t.id), "highlight", t.highlight,
                "buttonText", status == 1 ? "Claim" : status == 2 ? "Done" : t.buttonText, "date", s.today().toString(),
                "coin", reward(t), "status", status, "jumpUrl", t.jumpUrl == null ? "" : r.url(t.jumpUrl),
                "taskType", t.taskType, "taskTimes", t.taskTimes, "rewardType", t.coin > 0 ? "coin" : "points");
    }

    /** TaskListBean; the newbie list disappears once all its rewards are claimed. */
    static Object taskList(Req r) {
        Store s = r.store;
        User u = r.user();
        List<Object> normal = new ArrayList<>(), newbie = new ArrayList<>();
        boolean newbieLeft = false;
        for (Task t : s.seed.tasks) {
            if ("newbie".equals(t.list)) {
                newbie.add(child(r, u, t));
                newbieLeft |= s.taskStatus(u, t) != 2;
            } else {
                normal.add(child(r, u, t));
            }
        }
        List<Object> tickets = new ArrayList<>();
        for (Ticket t : s.seed.tickets)
            tickets.add(m("id", t.id, "title", t.title, "coin", t.coin, "img", r.img("ticket/" + t.id),
                    "status", u.points >= t.coin ? 1 : 0));
        return m("normalList", m("title", "Daily tasks", "desc", "Resets every day", "list", normal),
                "newbieList", newbieLeft ? m("title", "Newbie tasks", "desc", "Once per account", "list", newbie) : null,
                "ticketList", m("title", "Exchange points for reading tickets", "list", tickets));
    }

    /** Reported by the client when it has done the task (watched the ad, opened the page...). */
    static Object complete(Req r) {
        Store s = r.store;
        User u = r.user();
        Task t = taskOf(r);
        if (t.auto) throw fail(403, "this task completes on its own (" + t.subTitle + ")");
        int status = s.taskStatus(u, t);
        if (status == 2) throw fail(409, "all rewards of this task are claimed");
        if (status == 1) throw fail(409, "already done: claim the reward");
        TaskState st = s.taskState(u, t);
        st.progress = t.taskType == 1 ? t.taskTimes : st.progress + 1;
        boolean done = st.progress >= t.taskTimes;
        return ok(done ? "task done" : "progress saved", m("taskId", String.valueOf(t.id), "maxNum", t.maxCount,
                "completeNum", st.claimed + (done ? 1 : 0), "coin", reward(t)));
    }

    /** {taskId, type, isDouble}; isDouble 1 (after a reward ad) doubles tasks that allow it. */
    static Object claim(Req r) {
        Store s = r.store;
        User u = r.user();
        // Type 3 without a task: today's sign-in reward tripled after a reward ad, once a day.
        if (r.str("taskId") == null && r.num("type", 0) == 3) return signBonus(s, u, r.num("isDouble", 0));
        Task t = taskOf(r);
        if (s.taskStatus(u, t) != 1) throw fail(409, "nothing to claim for this task");
        TaskState st = s.taskState(u, t);
        st.claimed++;
        st.progress = 0;
        int amount = reward(t) * (r.num("isDouble", 0) == 1 && t.isDouble == 1 ? 2 : 1);
        if (t.coin > 0) s.addCoins(u, amount, "Task: " + t.title);
        else s.addPoints(u, amount, "Task: " + t.title);
        return ok("reward collected", m("coin", amount, "title", "+" + amount + (t.coin > 0 ? " coins" : " points")));
    }

    static Object signBonus(Store s, User u, int isDouble) {
        if (isDouble != 1) throw fail(400, "the sign-in bonus follows a reward ad");
        if (!s.today().equals(u.lastSign)) throw fail(409, "not signed in today");
        if (s.today().equals(u.signBonus)) throw fail(409, "the sign-in bonus is already claimed");
        u.signBonus = s.today();
        int amount = 2 * s.seed.signRewards.get(u.signDays - 1);
        s.addCoins(u, amount, "Daily sign-in bonus, day " + u.signDays);
        return ok("reward collected", m("coin", amount, "title", "+" + amount + " coins"));
    }

    static Object bindEmail(Req r) {
        Store s = r.store;
        User u = r.user();
        String email = r.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "not an email address");
        if (s.findBy(x -> x != u && email.equalsIgnoreCase(x.email)) != null) throw fail(409, "email bound to another account");
        u.email = email;
        s.progress(u, 20, 1);
        return ok("email bound", null);
    }

    /** Days signed in a row in the current 7-day cycle (0 when the streak broke or a cycle ended). */
    static int streak(Store s, User u) {
        LocalDate today = s.today();
        if (today.equals(u.lastSign)) return u.signDays;
        if (today.minusDays(1).equals(u.lastSign) && u.signDays < s.seed.signRewards.size()) return u.signDays;
        return 0;
    }

    static Object signList(Req r) {
        Store s = r.store;
        User u = r.user();
        int days = streak(s, u);
        List<Object> list = new ArrayList<>();
        for (int d = 1; d <= s.seed.signRewards.size(); d++)
            list.add(m("day", d, "coin", s.seed.signRewards.get(d - 1), "icon", r.img("sign/" + d),
                    "isSign", d <= days ? 1 : 0, "title", "Day " + d, "type", d == s.seed.signRewards.size() ? 1 : 0));
        return m("coiledDays", days, "list", list, "todayStatus", s.today().equals(u.lastSign) ? 1 : 0);
    }

    static Object dailySign(Req r) {
        Store s = r.store;
        User u = r.user();
        if (s.today().equals(u.lastSign)) throw fail(409, "already signed in today");
        int day = streak(s, u) + 1;
        int coin = s.seed.signRewards.get(day - 1);
        u.signDays = day;
        u.lastSign = s.today();
        s.addCoins(u, coin, "Daily sign-in, day " + day);
        return ok("signed in", m("coin", coin, "status", 1, "title", "Day " + day + ": +" + coin + " coins",
                "coiledDays", day, "isDouble", 0));
    }

    /** {tab}: 1 coins and points, 2 reading tickets; newest first. */
    static Object history(Req r) {
        Store s = r.store;
        User u = r.user();
        int type = r.num("tab", 1) == 2 ? 1 : 0;
        List<Object> out = new ArrayList<>();
        for (int i = u.bills.size() - 1; i >= 0; i--) {
            Store.Bill b = u.bills.get(i);
            if (b.type == type)
                out.add(m("id", b.id, "date", s.date(b.time), "coin", (b.amount > 0 ? "+" : "") + b.amount + " " + b.unit,
                        "title", b.title, "type", b.type));
        }
        return out;
    }

    static Ticket ticketOf(Req r) {
        int id = r.need("id");
        for (Ticket t : r.store.seed.tickets) if (t.id == id) return t;
        throw fail(404, "no such ticket: " + id);
    }

    /** {id, num}: points for reading tickets. */
    static Object redeem(Req r) {
        Store s = r.store;
        User u = r.user();
        Ticket t = ticketOf(r);
        int num = r.num("num", 1);
        if (num <= 0) throw fail(400, "bad num");
        int cost = t.coin * num;
        if (u.points < cost) throw fail(400, "not enough points: " + cost + " needed, you have " + u.points);
        s.addPoints(u, -cost, "Exchanged for " + t.title + " x" + num);
        s.addTickets(u, t.count * num, t.title + " x" + num);
        return ok("exchanged", m("coin", u.coins, "integral", u.points, "tickets", u.tickets));
    }

    static Object ticketDetail(Req r) {
        Ticket t = ticketOf(r);
        return m("desc", t.desc, "coin", t.coin, "id", t.id, "img", r.img("ticket/" + t.id), "subtitle", t.subtitle,
                "title", t.title);
    }
}
