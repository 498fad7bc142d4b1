// Part of the comic server stand-in: its data, seeded from seed.json (class path; "{base}" in it becomes the server's
// base URL) and kept in memory with every user's state. Requests come one at a time, so nothing here locks.
package stubs.server;

import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.obj;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    /** Reads the seed, transient fields included (the state that responses leave out, such as passwords). */
    private static final Gson SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    static final int PAGE_WIDTH = 360, PAGE_HEIGHT = 540;

    /** A user; its non-transient fields are the app's UserInfo (isvip: 1 no membership, 2 member, 5 joint member). */
    static final class User {
        String id, access_token, mobile = "", idnumber, username, thumb, sign = "", vipetime = "", jointMember = "0";
        int isvip = 1, isTourist, privacyMode, todaySign, score, auto_buy, sex, level = 1;
        transient String password = "", ssid, privacyPassword = "", qq_id = "", weixin_id = "", signDate = "", day = "";
        transient int signDays;
        transient long vipSince;
        transient boolean edited;
        /** Followed comics (newest last), chapters bought or unlocked, chapters read, messages read, notes drawn. */
        transient Set<String> follows = new LinkedHashSet<>(), bought = new HashSet<>(), read = new HashSet<>(),
                seen = new HashSet<>(), drawn = new HashSet<>(), noviceClaimed = new HashSet<>();
        /** Today's counters ("read", "follow", "comment", "done:<task>", "claimed:<task>", "adUnlock") and marks. */
        transient Map<String, Integer> daily = new HashMap<>();
        /** Coupons received: coupon id → expiry (ms). */
        transient Map<String, Long> coupons = new HashMap<>();
    }

    static final class Comic {
        String id, title, author, describe, vThumb, hThumb, updated;
        List<String> categories;
        int isNew, free, finished, hot;
        List<Chapter> chapters;
    }

    static final class Chapter {
        String chapter_id, work_id, title, thumb;
        int pages, price, vip;
    }

    static final class Comment {
        String id, bookId, chapterId = "", chapterTitle = "", userId, userName, userAvatar, content;
        long commentTime;
        int level, likeCount, replyCount, isLike;
        List<Reply> replies = List.of();
        transient Set<String> likes = new HashSet<>();
    }

    static final class Reply {
        String id, commentId, fromId, fromName, fromAvatar, toId = "", toName = "", content;
        long replyTime;
        int level, likeCount, isLike;
        transient Set<String> likes = new HashSet<>();
    }

    /**
     * A system message (userId null: to everyone) or an interact message (type 2 like, 4 reply to a comment, 5 reply
     * to a reply) to one user.
     */
    static final class Message {
        long time;
        String id, title = "", content = "", icon = "", avatar = "", commentId = "", replyId = "", fromName = "",
                fromAvatar = "", fromContent = "", toName = "";
        List<String> highlights = List.of();
        int type, level, isRead;
        transient String userId;
    }

    /** A blind-box note; the finder sees age, city, content and wx_id. */
    static final class Note {
        String id, city, content, wx_id;
        int age;
        transient int sex;
        transient String userId;
    }

    final String base;
    final JsonObject seed;
    final List<Comic> comics;
    final Map<String, Chapter> chapters = new HashMap<>();
    final List<User> users;
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Comment> comments;
    final List<Reply> replies = new ArrayList<>();
    final List<Message> messages;
    final List<Note> notes;
    final List<Map<String, Object>> orders = new ArrayList<>(), refunds = new ArrayList<>(), feedback = new ArrayList<>();
    private int nextId = 1000, nextUser;

    private Store(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        comics = list("comics", Comic.class);
        for (Comic c : comics) {
            for (int i = 0; i < c.chapters.size(); i++) {
                Chapter ch = c.chapters.get(i);
                ch.work_id = c.id;
                ch.chapter_id = c.id + String.format("%02d", i + 1);
                ch.thumb = base + "/img/thumb-" + ch.chapter_id + ".png";
                chapters.put(ch.chapter_id, ch);
            }
        }
        users = list("accounts", User.class);
        for (User u : users) {
            u.idnumber = u.id;
            nextUser = Math.max(nextUser, Integer.parseInt(u.id) + 1);
        }
        comments = list("comments", Comment.class);
        messages = list("systemMessages", Message.class);
        notes = list("notes", Note.class);
        for (Comment c : comments) {
            User author = user(c.userId);
            c.userName = author.username;
            c.userAvatar = author.thumb;
            c.level = author.level;
            if (!c.chapterId.isEmpty()) {
                c.chapterTitle = chapters.get(c.chapterId).title;
            }
            Set<String> likes = new HashSet<>(c.likes);
            c.likes.clear();
            likes.forEach(id -> like(c.likes, user(id), c.userId, c.id, "", c.content));
        }
        for (Reply r : list("replies", Reply.class)) {
            addReply(user(r.fromId), comment(r.commentId), null, r.content);
        }
    }

    static Store load(String base) {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            check(in != null, 500, "seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return new Store(base, JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T> List<T> list(String name, Class<T> type) {
        return new ArrayList<>(SEED.fromJson(seed.get(name), TypeToken.getParameterized(List.class, type).getType()));
    }

    /** A copy of a seed list's objects, for answers that add fields to them. */
    List<JsonObject> seedList(String name) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        return out;
    }

    /** Width and height of an image by the first part of its name (cover-, banner-, page-, thumb-, ...). */
    static int[] imageSize(String name) {
        switch (name.replaceFirst("-.*", "")) {
            case "cover": return new int[] {240, 320};
            case "banner": case "popup": return new int[] {480, 240};
            case "page": return new int[] {PAGE_WIDTH, PAGE_HEIGHT};
            case "thumb": case "title": return new int[] {160, 90};
            default: return new int[] {96, 96};
        }
    }

    String nextId() {
        return String.valueOf(nextId++);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    // Users and tokens

    User find(Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    User user(String id) {
        User u = find(x -> x.id.equals(id));
        check(u != null, 404, "用户不存在");
        return u;
    }

    User newUser(String namePrefix) {
        User u = new User();
        u.id = u.idnumber = String.valueOf(nextUser++);
        u.username = namePrefix + u.id;
        u.thumb = base + "/img/avatar-" + u.id + ".png";
        users.add(u);
        return u;
    }

    /** Issues a new token for the user (older tokens keep working until logout). */
    User login(User u) {
        u.access_token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.access_token, u);
        return info(u);
    }

    /** The user as UserInfo, with today's sign-in flag brought up to date. */
    User info(User u) {
        u.todaySign = today().equals(u.signDate) ? 1 : 0;
        return u;
    }

    /** Checks the SMS code last sent to the mobile (field "verify") and uses it up. */
    void verify(String mobile, Map<String, String> form) {
        check(ComicServer.str(form, "verify").equals(smsCodes.get(mobile)), 400, "验证码错误或已失效");
        smsCodes.remove(mobile);
    }

    /** Today's counters of a user; they start again at 0 on a new day. */
    Map<String, Integer> daily(User u) {
        if (!today().equals(u.day)) {
            u.daily.clear();
            u.day = today();
        }
        return u.daily;
    }

    int count(User u, String key) {
        return daily(u).getOrDefault(key, 0);
    }

    void bump(User u, String key) {
        daily(u).merge(key, 1, Integer::sum);
    }

    // Comics and chapters

    Comic comic(String id) {
        Comic c = comics.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        check(c != null, 404, "漫画不存在");
        return c;
    }

    Chapter chapter(String workId, String chapterId) {
        Chapter ch = chapters.get(chapterId);
        check(ch != null && (workId == null || ch.work_id.equals(workId)), 404, "章节不存在");
        return ch;
    }

    int followers(Comic c) {
        return (int) users.stream().filter(u -> u.follows.contains(c.id)).count();
    }

    /** The app's Comic, with isLike for the user. */
    Map<String, Object> comicInfo(Comic c, User u) {
        return obj("id", c.id, "title", c.title, "author", c.author, "describe", c.describe, "vThumb", c.vThumb,
                "hThumb", c.hThumb, "categories", c.categories, "isNew", c.isNew,
                "isLike", u != null && u.follows.contains(c.id) ? 1 : 0, "free", c.free, "status", c.finished, "hot", c.hot,
                "followers", followers(c), "chapterCount", c.chapters.size(),
                "lastChapter", c.chapters.get(c.chapters.size() - 1).title, "updated", c.updated);
    }

    List<Map<String, Object>> comicInfos(List<Comic> list, User u) {
        return list.stream().map(c -> comicInfo(c, u)).collect(Collectors.toList());
    }

    /** The app's BannerInfo for a comic (thumb: its cover, or its wide image for the home carousels). */
    Map<String, Object> banner(Comic c, int plat, int position, boolean wide) {
        return obj("bookId", c.id, "title", c.title, "desc", c.describe, "thumb", wide ? c.hThumb : c.vThumb,
                "categories", c.categories, "is_new", c.isNew,
                "isShowVipIc", c.chapters.stream().anyMatch(ch -> ch.vip == 1), "plat", plat, "position", position);
    }

    List<Map<String, Object>> banners(JsonElement bookIds, int plat, boolean wide) {
        List<Map<String, Object>> out = new ArrayList<>();
        bookIds.getAsJsonArray().forEach(id -> out.add(banner(comic(id.getAsString()), plat, out.size(), wide)));
        return out;
    }

    static boolean locked(Chapter ch) {
        return ch.price > 0 || ch.vip == 1;
    }

    /** Free chapters are open to all; locked ones to buyers (coins or ad) and to VIP members. */
    static boolean readable(Chapter ch, User u) {
        return !locked(ch) || u != null && (u.bought.contains(ch.chapter_id) || u.isvip > 1);
    }

    // Comments, replies, likes and the interact messages they send

    Comment comment(String id) {
        Comment c = comments.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        check(c != null, 404, "评论不存在");
        return c;
    }

    Comment commentInfo(Comment c, User u) {
        c.likeCount = c.likes.size();
        c.isLike = u != null && c.likes.contains(u.id) ? 1 : 0;
        c.replies = replies.stream().filter(r -> r.commentId.equals(c.id)).map(r -> replyInfo(r, u))
                .collect(Collectors.toList());
        c.replyCount = c.replies.size();
        return c;
    }

    Reply replyInfo(Reply r, User u) {
        r.likeCount = r.likes.size();
        r.isLike = u != null && r.likes.contains(u.id) ? 1 : 0;
        return r;
    }

    /** A reply to a comment (to == null) or to one of its replies; its addressee gets an interact message. */
    Reply addReply(User from, Comment c, Reply to, String content) {
        Reply r = new Reply();
        r.id = nextId();
        r.commentId = c.id;
        r.fromId = from.id;
        r.fromName = from.username;
        r.fromAvatar = from.thumb;
        r.level = from.level;
        r.toId = to == null ? c.userId : to.fromId;
        r.toName = to == null ? c.userName : to.fromName;
        r.content = content;
        r.replyTime = System.currentTimeMillis();
        replies.add(r);
        interact(r.toId, from, to == null ? 4 : 5, c.id, r.id, content, to == null ? c.content : to.content);
        return r;
    }

    /** Likes or unlikes; a new like sends the author an interact message. Answers whether anything changed. */
    boolean like(Set<String> likes, User u, String authorId, String commentId, String replyId, String content) {
        if (!likes.add(u.id)) {
            return false;
        }
        interact(authorId, u, 2, commentId, replyId, "赞了你的评论", content);
        return true;
    }

    private void interact(String toId, User from, int type, String commentId, String replyId, String fromContent,
            String content) {
        User to = find(x -> x.id.equals(toId));
        if (to == null || to == from) {
            return;
        }
        Message m = new Message();
        m.id = nextId();
        m.userId = to.id;
        m.type = type;
        m.commentId = commentId;
        m.replyId = replyId;
        m.fromName = from.username;
        m.fromAvatar = from.thumb;
        m.level = from.level;
        m.fromContent = fromContent;
        m.toName = to.username;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(0, m);
    }

    /** A system message to one user. */
    void notify(User u, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = u.id;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(0, m);
    }

    /** The user's system (interact == false) or interact messages, newest first, with isRead for the user. */
    List<Message> messages(User u, boolean interact) {
        return messages.stream()
                .filter(m -> (m.type != 0) == interact && (m.userId == null || m.userId.equals(u.id)))
                .peek(m -> m.isRead = u.seen.contains(m.id) ? 1 : 0)
                .collect(Collectors.toList());
    }
}
