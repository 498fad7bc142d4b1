// Part of the comic server stand-in: welfare (daily sign-in, daily and novice coin tasks), coupons, the auto-buy
// switch, blind-box notes, the welfare video list, ads and the popup.
package stubs.server;

import static stubs.server.ComicServer.GSON;
import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.need;
import static stubs.server.ComicServer.num;
import static stubs.server.ComicServer.obj;
import static stubs.server.ComicServer.page;
import static stubs.server.ComicServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.server.ComicServer.Reply;
import stubs.server.Store.Note;
import stubs.server.Store.User;

final class WelfareRoutes {
    private WelfareRoutes() {
    }

    static void register(ComicServer s) {
        Store st = s.store;
        s.user("my/sign_detail", (f, u) -> Reply.ok(signIn(st, u)));
        s.user("my/sign", (f, u) -> { // welfare "1": the reward is doubled (after a reward ad)
            check(!Store.today().equals(u.signDate), 409, "今天已经签到过了");
            u.signDays = LocalDate.now().minusDays(1).toString().equals(u.signDate) ? u.signDays + 1 : 1;
            u.signDate = Store.today();
            int gold = signScore(st, u.signDays - 1) * ("1".equals(str(f, "welfare")) ? 2 : 1);
            u.score += gold;
            return Reply.ok("签到成功，获得" + gold + "金币", signIn(st, u));
        });
        s.user("task/list", (f, u) -> {
            Map<String, Object> lists = obj();
            for (String kind : new String[] {"normal", "novice"}) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject t : tasks(st, kind)) {
                    t.addProperty("complete_num", done(st, u, t));
                    t.addProperty("complete_status", status(st, u, t));
                    items.add(t);
                }
                lists.put(kind, items);
            }
            return Reply.ok(lists);
        });
        s.user("task/finishTask", (f, u) -> { // the app reports a task it watches (ads, reading time); the rest are counted here
            JsonObject t = task(st, need(f, "taskId", "缺少任务id"));
            String id = t.get("task_id").getAsString();
            String by = t.get("by").getAsString();
            check(!by.equals("all") || done(st, u, t) > 0, 400, "还有任务未完成");
            if (by.equals("client")) {
                check(done(st, u, t) < t.get("max_num").getAsInt(), 409, "今日次数已用完");
                st.bump(u, "done:" + id);
            }
            return Reply.ok(obj("taskId", id, "complete_num", done(st, u, t), "max_num", t.get("max_num").getAsInt(),
                    "complete_status", status(st, u, t)));
        });
        s.user("task/addGold", (f, u) -> { // data: the gold added; welfare "1" doubles it
            JsonObject t = task(st, need(f, "taskId", "缺少任务id"));
            String id = t.get("task_id").getAsString();
            boolean each = t.has("each") && t.get("each").getAsBoolean();
            if (each && t.get("by").getAsString().equals("client") && claimed(st, u, t) == done(st, u, t)
                    && done(st, u, t) < t.get("max_num").getAsInt()) {
                st.bump(u, "done:" + id); // a reward ad paid straight away (the reader's ad) counts as done
            }
            int status = status(st, u, t);
            check(status != 2, 409, "奖励已领取");
            check(status == 1, 400, "任务尚未完成");
            int gold = t.get("gold").getAsInt() * ("1".equals(str(f, "welfare")) ? 2 : 1);
            u.score += gold;
            if (isNovice(st, id)) {
                u.noviceClaimed.add(id);
            } else {
                st.bump(u, "claimed:" + id);
            }
            return Reply.ok("领取成功，获得" + gold + "金币", gold);
        });
        s.user("my/auto_buy", (f, u) -> {
            String on = need(f, "autoBuy", "缺少参数：autoBuy");
            check(on.equals("0") || on.equals("1"), 400, "参数错误：autoBuy");
            u.auto_buy = Integer.parseInt(on);
            return Reply.ok(on.equals("1") ? "已开启自动购买" : "已关闭自动购买", u.auto_buy);
        });

        // Coupons: my/coupon is the user's coupon of a type (status 1 held, 2 not yet received: the offer, 0 none);
        // my/user_coupon receives it (once), valid for validSeconds from then.
        s.user("my/coupon", (f, u) -> {
            JsonObject c = coupon(st, num(f, "type", 2));
            if (c == null) {
                return Reply.ok(obj("status", 0, "coupon", null));
            }
            Long expiry = u.coupons.get(c.get("id").getAsString());
            long remain = expiry == null ? c.get("validSeconds").getAsLong() : (expiry - System.currentTimeMillis()) / 1000;
            c.addProperty("remainTime", Math.max(0, remain));
            return Reply.ok(obj("status", expiry == null ? 2 : remain > 0 ? 1 : 0, "coupon", remain > 0 ? c : null));
        });
        s.user("my/user_coupon", (f, u) -> {
            JsonObject c = coupon(st, num(f, "type", 2));
            check(c != null, 404, "暂无可领取的优惠券");
            check(!u.coupons.containsKey(c.get("id").getAsString()), 409, "已经领取过了");
            u.coupons.put(c.get("id").getAsString(), System.currentTimeMillis() + c.get("validSeconds").getAsLong() * 1000);
            c.addProperty("remainTime", c.get("validSeconds").getAsLong());
            return Reply.ok("领取成功", obj("status", 1, "coupon", c));
        });

        // Blind box: a note written by one sex is found by the other sex; the newest one not drawn yet comes first.
        s.user("blind_box/create", (f, u) -> {
            Note n = new Note();
            n.sex = sex(f);
            n.age = num(f, "age", 0);
            check(n.age >= 16 && n.age <= 99, 400, "年龄需在16-99岁之间");
            n.wx_id = need(f, "wxid", "请填写微信号");
            n.city = need(f, "city", "请填写城市");
            n.content = need(f, "content", "请写下你想说的话");
            check(n.content.length() <= 200, 400, "内容不能超过200字");
            n.id = st.nextId();
            n.userId = u.id;
            st.notes.add(n);
            return Reply.ok("纸条已投入盲盒", null);
        });
        s.user("blind_box/find", (f, u) -> {
            int sex = sex(f);
            Note n = st.notes.stream().filter(x -> x.sex != sex && !u.id.equals(x.userId))
                    .max(Comparator.comparing((Note x) -> !u.drawn.contains(x.id))
                            .thenComparingInt(x -> st.notes.indexOf(x))).orElse(null);
            check(n != null, 404, "盲盒里还没有纸条，稍后再来吧");
            u.drawn.add(n.id);
            return Reply.ok(n);
        });

        s.on("welfare/video/list", (f, u) -> { // data is the Base64 of the UTF-8 JSON (a list of video URLs)
            List<String> urls = new ArrayList<>();
            for (int n = 1; n <= st.seed.get("videos").getAsInt(); n++) {
                urls.add(st.base + "/video/" + n + ".mp4");
            }
            return Reply.ok(base64(page(urls, f)));
        });
        s.on("ad", (f, u) -> {
            JsonObject ads = st.seed.getAsJsonObject("ads");
            String id = str(f, "id");
            return Reply.ok(ads.has(id) ? ads.get(id) : new JsonArray());
        });
        s.on("popup/index", (f, u) -> Reply.ok(st.seed.getAsJsonObject("popup").get("switch")));
        s.on("popup/get_content", (f, u) -> Reply.ok(st.seed.getAsJsonObject("popup").get("content")));
    }

    /** The Base64 of the UTF-8 JSON of a value (order/desk and welfare/video/list answer data this way). */
    static String base64(Object value) {
        return Base64.getEncoder().encodeToString(GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static int sex(Map<String, String> f) {
        int sex = num(f, "sex", 0);
        check(sex == 1 || sex == 2, 400, "请选择性别");
        return sex;
    }

    private static int signScore(Store st, int day) {
        JsonArray scores = st.seed.getAsJsonArray("signScores");
        return scores.get(Math.max(0, Math.min(day, scores.size() - 1))).getAsInt();
    }

    /** The app's SignIn: the streak (days), today's flag, the schedule, today's and the next day's reward. */
    private static Map<String, Object> signIn(Store st, User u) {
        boolean today = Store.today().equals(st.info(u).signDate);
        boolean streak = today || LocalDate.now().minusDays(1).toString().equals(u.signDate);
        int days = streak ? u.signDays : 0;
        int slot = today ? days - 1 : days;
        List<String> scores = new ArrayList<>();
        st.seed.getAsJsonArray("signScores").forEach(e -> scores.add(e.getAsString()));
        return obj("days", days, "todaySign", u.todaySign, "scoreList", scores,
                "currentScore", String.valueOf(signScore(st, slot)), "nextScore", String.valueOf(signScore(st, slot + 1)));
    }

    private static List<JsonObject> tasks(Store st, String kind) {
        List<JsonObject> out = new ArrayList<>();
        st.seed.getAsJsonObject("tasks").getAsJsonArray(kind).forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        return out;
    }

    private static JsonObject task(Store st, String id) {
        List<JsonObject> all = tasks(st, "normal");
        all.addAll(tasks(st, "novice"));
        JsonObject t = all.stream().filter(x -> x.get("task_id").getAsString().equals(id)).findFirst().orElse(null);
        check(t != null, 404, "任务不存在");
        return t;
    }

    private static boolean isNovice(Store st, String id) {
        return tasks(st, "novice").stream().anyMatch(t -> t.get("task_id").getAsString().equals(id));
    }

    /**
     * How far a task is: "client" tasks count finishTask calls; "read", "follow", "comment" count what the user did
     * today; "mobile" and "profile" (novice) look at the account; "all" is done when every other daily task is.
     */
    private static int done(Store st, User u, JsonObject t) {
        String id = t.get("task_id").getAsString();
        int n;
        switch (t.get("by").getAsString()) {
            case "client": n = st.count(u, "done:" + id); break;
            case "mobile": n = u.mobile.isEmpty() ? 0 : 1; break;
            case "profile": n = u.edited ? 1 : 0; break;
            case "all": n = tasks(st, "normal").stream().allMatch(x -> x.get("task_id").getAsString().equals(id)
                    || status(st, u, x) != 0) ? 1 : 0; break;
            default: n = st.count(u, t.get("by").getAsString());
        }
        return Math.min(n, t.get("max_num").getAsInt());
    }

    private static int claimed(Store st, User u, JsonObject t) {
        String id = t.get("task_id").getAsString();
        return isNovice(st, id) ? (u.noviceClaimed.contains(id) ? 1 : 0) : st.count(u, "claimed:" + id);
    }

    /**
     * complete_status: 0 not done, 1 gold to claim, 2 all claimed. An "each" task pays every completion; the others pay
     * once when complete_num reaches max_num.
     */
    private static int status(Store st, User u, JsonObject t) {
        int done = done(st, u, t);
        int claimed = claimed(st, u, t);
        boolean full = done >= t.get("max_num").getAsInt();
        if (t.has("each") && t.get("each").getAsBoolean()) {
            return claimed < done ? 1 : full ? 2 : 0;
        }
        return claimed > 0 ? 2 : full ? 1 : 0;
    }

    private static JsonObject coupon(Store st, int type) {
        return st.seedList("coupons").stream().filter(c -> c.get("type").getAsInt() == type).findFirst().orElse(null);
    }
}
