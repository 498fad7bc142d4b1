// Part of the comic server stand-in: comics, chapters (reading, buying with coins, unlocking by ad, auto-buy),
// search, the home page (banners, recommend rows, rankings, categories, free books) and the user's followed comics.
package stubs.server;

import static stubs.server.ComicServer.GSON;
import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.need;
import static stubs.server.ComicServer.num;
import static stubs.server.ComicServer.obj;
import static stubs.server.ComicServer.page;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stubs.server.ComicServer.Reply;
import stubs.server.Store.Chapter;
import stubs.server.Store.Comic;
import stubs.server.Store.User;

final class ComicRoutes {
    /** Reader unlocks by reward ad a user gets per day. */
    static final int AD_UNLOCKS_PER_DAY = 5;

    private ComicRoutes() {
    }

    static void register(ComicServer s) {
        Store st = s.store;
        s.on("comic/category", (f, u) -> Reply.ok(st.seed.get("categories")));
        s.on("comic/detail", (f, u) -> Reply.ok(st.comicInfo(st.comic(need(f, "work_id", "缺少漫画id")), u)));
        s.on("comic/like", (f, u) -> Reply.ok(st.comicInfos(st.comics.stream() // "you may like": the hottest not followed
                .filter(c -> u == null || !u.follows.contains(c.id)).sorted(Comparator.comparingInt((Comic c) -> -c.hot))
                .limit(6).collect(Collectors.toList()), u)));
        s.on("search", (f, u) -> {
            String q = need(f, "value", "请输入搜索内容").toLowerCase();
            return pageOf(st, comics(st, c -> (c.title + " " + c.author + " " + c.describe + " " + c.categories)
                    .toLowerCase().contains(q)), f, u);
        });
        s.on("search_recommend", (f, u) -> { // plat 6: comics for the "like" grid; otherwise the hot words (plat 3)
            if (num(f, "plat", 3) == 6) {
                List<Map<String, Object>> out = new ArrayList<>();
                st.comics.stream().sorted(Comparator.comparingInt((Comic c) -> -c.hot))
                        .forEach(c -> out.add(st.banner(c, 6, out.size(), false)));
                return Reply.ok(out);
            }
            List<Map<String, Object>> words = new ArrayList<>();
            st.seed.getAsJsonArray("hotWords").forEach(w -> words.add(obj("title", w.getAsString(), "plat", 3,
                    "position", words.size())));
            return Reply.ok(words);
        });

        // Chapters. chapter_list and chapter_detail answer data as a JSON string that the caller parses again.
        s.on("v/comic/chapter_list", (f, u) -> {
            Comic c = st.comic(need(f, "work_id", "缺少漫画id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Chapter ch : c.chapters) {
                list.add(chapterInfo(ch, u, ch == c.chapters.get(c.chapters.size() - 1)));
            }
            return Reply.ok(GSON.toJson(list));
        });
        s.on("v/comic/chapter_detail", (f, u) -> { // data: the JSON of {"code":200,"msg":..,"data":<ChapterDetails>}
            Chapter ch = st.chapter(need(f, "work_id", "缺少漫画id"), need(f, "chapter_id", "缺少章节id"));
            if (!Store.readable(ch, u) && u != null && u.auto_buy == 1 && ch.vip == 0 && u.score >= ch.price) {
                u.score -= ch.price; // the auto-buy switch buys a coin chapter on opening it
                u.bought.add(ch.chapter_id);
            }
            boolean open = Store.readable(ch, u);
            if (open && u != null) {
                u.read.add(ch.chapter_id);
                if (st.daily(u).putIfAbsent("read:" + ch.chapter_id, 1) == null) {
                    st.bump(u, "read");
                }
            }
            List<Chapter> all = st.comic(ch.work_id).chapters;
            int index = all.indexOf(ch);
            List<Map<String, Object>> content = new ArrayList<>();
            for (int n = 0; open && n < ch.pages; n++) {
                content.add(obj("id", ch.chapter_id, "url", st.base + "/img/page-" + ch.chapter_id + "-" + (n + 1) + ".png",
                        "width", Store.PAGE_WIDTH, "height", Store.PAGE_HEIGHT, "type", 0, "count", ch.pages, "position", n));
            }
            Map<String, Object> details = chapterInfo(ch, u, index == all.size() - 1);
            details.put("prev_chapter_id", index > 0 ? all.get(index - 1).chapter_id : "");
            details.put("next_chapter_id", index < all.size() - 1 ? all.get(index + 1).chapter_id : "");
            details.put("readable", open ? 1 : 0);
            details.put("content", content);
            String msg = open ? "success" : ch.vip == 1 ? "本章为会员专享" : u == null ? "请登录后解锁本章" : "本章需要解锁";
            return Reply.ok(GSON.toJson(obj("code", 200, "msg", msg, "data", details)));
        });
        s.user("comic/chapter_buy", (f, u) -> {
            Chapter ch = st.chapter(need(f, "work_id", "缺少漫画id"), need(f, "chapter_id", "缺少章节id"));
            check(!Store.readable(ch, u), 409, "本章已解锁，无需购买");
            check(ch.vip == 0, 403, "本章为会员专享，开通会员即可阅读");
            check(u.score >= ch.price, 402, "金币不足，请先充值");
            u.score -= ch.price;
            u.bought.add(ch.chapter_id);
            return Reply.ok("购买成功", u.score);
        });
        s.user("watch_ad_unlock_chapter", (f, u) -> { // data: today's ad unlocks left, this one included (refusals too)
            Chapter ch = st.chapter(null, need(f, "chapter_id", "缺少章节id"));
            num(f, "type", 0);
            int left = AD_UNLOCKS_PER_DAY - st.count(u, "adUnlock");
            if (Store.readable(ch, u)) {
                return Reply.error(409, "本章已解锁", left);
            }
            if (ch.vip != 0) {
                return Reply.error(403, "会员专享章节不能看视频解锁", left);
            }
            if (left <= 0) {
                return Reply.error(403, "今日看视频解锁次数已用完", 0);
            }
            st.bump(u, "adUnlock");
            u.bought.add(ch.chapter_id);
            return Reply.ok("解锁成功", left);
        });
        s.user("my/download_handle", (f, u) -> { // "type": the download kind the details page asks for (0, 1 or 2)
            int type = num(f, "type", 0);
            check(type >= 0 && type <= 2, 400, "参数错误：type");
            return Reply.ok(obj("type", type));
        });

        // Home
        s.on("home/banner", (f, u) -> {
            int plat = num(f, "plat", 1);
            JsonObject banners = st.seed.getAsJsonObject("banners");
            String key = String.valueOf(plat);
            return Reply.ok(banners.has(key) ? st.banners(banners.get(key), plat, true) : List.of());
        });
        s.on("home/recommend", (f, u) -> { // abChange 1 (the B variant) shows the rows in the other order
            int plat = num(f, "plat", 1);
            int ab = num(f, "abChange", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject row : st.seedList("recommend")) {
                if (Arrays.stream(GSON.fromJson(row.remove("plats"), int[].class)).anyMatch(p -> p == plat)) {
                    row.add("list", GSON.toJsonTree(st.banners(row.remove("books"), plat, false)));
                    row.addProperty("abTest", ab == 1 ? "B" : "A");
                    rows.add(row);
                }
            }
            if (ab == 1) {
                Collections.reverse(rows);
            }
            return Reply.ok(rows);
        });
        s.on("home/recommend_list", (f, u) -> {
            String id = need(f, "id", "缺少栏目id");
            JsonObject row = st.seedList("recommend").stream().filter(r -> r.get("id").getAsString().equals(id))
                    .findFirst().orElse(null);
            check(row != null, 404, "栏目不存在");
            return Reply.ok(page(st.banners(row.get("books"), 0, false), f));
        });
        s.on("home/ranking_type", (f, u) -> Reply.ok(st.seed.get("rankings")));
        s.on("home/ranking_list", (f, u) -> {
            int typeId = num(f, "typeId", 1);
            JsonObject type = st.seedList("rankings").stream().filter(r -> r.get("typeId").getAsInt() == typeId)
                    .findFirst().orElse(null);
            check(type != null, 404, "榜单不存在");
            String by = type.get("sort").getAsString();
            Comparator<Comic> order = by.equals("followers") ? Comparator.comparingInt(st::followers)
                    : by.equals("comments") ? Comparator.comparingLong(c -> st.comments.stream()
                    .filter(m -> m.bookId.equals(c.id)).count())
                    : by.equals("updated") ? Comparator.comparing((Comic c) -> c.updated) : Comparator.comparingInt(c -> c.hot);
            List<Map<String, Object>> out = new ArrayList<>();
            st.comics.stream().sorted(order.reversed()).forEach(c -> out.add(st.banner(c, 0, out.size(), false)));
            return Reply.ok(out);
        });
        s.on("comic/category_detail", (f, u) -> {
            // id: category (0 all); free: 0 all, 1 free, 2 ongoing, 3 finished; status: 0 all, 1 paid, 2 free;
            // hot: 2 (default) hottest first, 1 newest first.
            int id = num(f, "id", 0);
            int free = num(f, "free", 0);
            int status = num(f, "status", 0);
            String category = id == 0 ? null : st.seedList("categories").stream()
                    .filter(c -> c.get("id").getAsInt() == id).map(c -> c.get("name").getAsString()).findFirst()
                    .orElseThrow(() -> new ComicServer.Fail(404, "分类不存在"));
            List<Comic> list = comics(st, c -> (category == null || c.categories.contains(category))
                    && (free == 0 || free == 1 && c.free == 1 || free == 2 && c.finished == 0 || free == 3 && c.finished == 1)
                    && (status == 0 || status == 1 && c.free == 0 || status == 2 && c.free == 1));
            list.sort(num(f, "hot", 2) == 1 ? Comparator.comparing((Comic c) -> c.updated).reversed()
                    : Comparator.comparingInt((Comic c) -> -c.hot));
            return pageOf(st, list, f, u);
        });
        s.on("free/book", (f, u) -> pageOf(st, comics(st, c -> c.free == 1), f, u));

        // Followed comics (the bookshelf)
        s.user("comic/my_comic", (f, u) -> {
            List<Comic> list = new ArrayList<>();
            u.follows.forEach(id -> list.add(0, st.comic(id)));
            return pageOf(st, list, f, u);
        });
        s.user("comic/follow", (f, u) -> {
            Comic c = st.comic(need(f, "work_id", "缺少漫画id"));
            check(u.follows.add(c.id), 409, "已经收藏过了");
            st.bump(u, "follow");
            return Reply.ok("收藏成功", c.id);
        });
        s.user("comic/unfollow", (f, u) -> {
            Comic c = st.comic(need(f, "work_id", "缺少漫画id"));
            check(u.follows.remove(c.id), 409, "尚未收藏");
            return Reply.ok("已取消收藏", c.id);
        });
        s.user("comic/batch_unfollow", (f, u) -> { // word_ids: comic ids joined by commas
            List<String> ids = Arrays.stream(need(f, "word_ids", "请选择漫画").split(","))
                    .map(String::trim).filter(id -> !id.isEmpty()).collect(Collectors.toList());
            long removed = ids.stream().filter(u.follows::remove).count();
            return Reply.ok("已取消收藏" + removed + "部", String.valueOf(removed));
        });
    }

    private static List<Comic> comics(Store st, Predicate<Comic> test) {
        return st.comics.stream().filter(test).collect(Collectors.toList());
    }

    /** The app's Page: one page of comics, with the total count. */
    private static Reply pageOf(Store st, List<Comic> list, Map<String, String> f, User u) {
        return Reply.ok(obj("list", st.comicInfos(page(list, f), u), "total", list.size(),
                "page", Math.max(1, num(f, "page", 1))));
    }

    /** The app's ChapterList for a chapter: status 1 = locked (coins or VIP), is_buy 1 = bought or unlocked by ad. */
    private static Map<String, Object> chapterInfo(Chapter ch, User u, boolean last) {
        return obj("chapter_id", ch.chapter_id, "work_id", ch.work_id, "title", ch.title, "thumb", ch.thumb,
                "status", Store.locked(ch) ? 1 : 0, "price", ch.price, "vip", ch.vip,
                "is_buy", u != null && u.bought.contains(ch.chapter_id) ? 1 : 0, "is_new", last ? 1 : 0,
                "is_read", u != null && u.read.contains(ch.chapter_id) ? 1 : 0, "pages", ch.pages);
    }
}
