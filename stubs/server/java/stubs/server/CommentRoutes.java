// Part of the comic server stand-in: comments, replies and likes, and the messages they send (interact messages),
// system messages, unread counts and "my home" counters.
package stubs.server;

import static stubs.server.ComicServer.check;
import static stubs.server.ComicServer.need;
import static stubs.server.ComicServer.num;
import static stubs.server.ComicServer.obj;
import static stubs.server.ComicServer.page;
import static stubs.server.ComicServer.str;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.server.ComicServer.Reply;
import stubs.server.Store.Comment;
import stubs.server.Store.Message;
import stubs.server.Store.User;

final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(ComicServer s) {
        Store st = s.store;
        s.on("comment/comment_list", (f, u) -> { // type 1: most liked first; otherwise newest first
            String bookId = st.comic(need(f, "bookId", "缺少漫画id")).id;
            Comparator<Comment> order = num(f, "type", 0) == 1 ? Comparator.comparingInt((Comment c) -> c.likes.size())
                    : Comparator.comparingInt((Comment c) -> Integer.parseInt(c.id));
            return Reply.ok(page(st.comments.stream().filter(c -> c.bookId.equals(bookId)).sorted(order.reversed())
                    .map(c -> st.commentInfo(c, u)).collect(Collectors.toList()), f));
        });
        s.on("comment/comment_detail", (f, u) -> {
            Comment c = st.comment(need(f, "commentId", "缺少评论id"));
            return Reply.ok(obj("comment", st.commentInfo(c, u), "book", st.comicInfo(st.comic(c.bookId), u)));
        });
        s.on("comment/replies_list", (f, u) -> { // oldest first; the anchor reply (if any) leads the first page
            Comment c = st.comment(need(f, "commentId", "缺少评论id"));
            String anchor = str(f, "anchor");
            List<Store.Reply> list = st.replies.stream().filter(r -> r.commentId.equals(c.id))
                    .sorted(Comparator.comparing((Store.Reply r) -> !r.id.equals(anchor)))
                    .map(r -> st.replyInfo(r, u)).collect(Collectors.toList());
            return Reply.ok(obj("list", page(list, f), "total", list.size(), "comment", st.commentInfo(c, u)));
        });
        s.user("comment/post_comment", (f, u) -> {
            String bookId = st.comic(need(f, "bookId", "缺少漫画id")).id;
            String chapterId = str(f, "chapterId").replace("null", "");
            Comment c = new Comment();
            c.content = content(f);
            c.chapterTitle = chapterId.isEmpty() ? "" : st.chapter(bookId, chapterId).title;
            c.id = st.nextId();
            c.bookId = bookId;
            c.chapterId = chapterId;
            c.userId = u.id;
            c.userName = u.username;
            c.userAvatar = u.thumb;
            c.level = u.level;
            c.commentTime = System.currentTimeMillis();
            st.comments.add(c);
            st.bump(u, "comment");
            return Reply.ok("评论成功", st.commentInfo(c, u));
        });
        s.user("comment/post_reply", (f, u) -> { // replyId empty: to the comment; otherwise to that reply (toId)
            Comment c = st.comment(need(f, "commentId", "缺少评论id"));
            String replyId = str(f, "replyId");
            Store.Reply to = replyId.isEmpty() ? null : reply(st, replyId);
            check(to == null || to.commentId.equals(c.id), 400, "回复不属于该评论");
            check(str(f, "toId").isEmpty() || str(f, "toId").equals(to == null ? c.userId : to.fromId), 400, "回复对象不一致");
            return Reply.ok("回复成功", st.replyInfo(st.addReply(u, c, to, content(f)), u));
        });
        s.user("comment/star_comment", (f, u) -> {
            Comment c = st.comment(need(f, "commentId", "缺少评论id"));
            if (isLike(f)) {
                st.like(c.likes, u, c.userId, c.id, "", c.content);
            } else {
                c.likes.remove(u.id);
            }
            return Reply.ok(c.likes.size());
        });
        s.user("comment/star_reply", (f, u) -> {
            Store.Reply r = reply(st, need(f, "replyId", "缺少回复id"));
            if (isLike(f)) {
                st.like(r.likes, u, r.fromId, r.commentId, r.id, r.content);
            } else {
                r.likes.remove(u.id);
            }
            return Reply.ok(r.likes.size());
        });

        s.user("message/system_list", (f, u) -> messageList(st, u, false, f));
        s.user("message/interact_list", (f, u) -> messageList(st, u, true, f));
        s.user("message/clear", (f, u) -> { // marks one message read; an empty messageId marks them all
            String id = str(f, "messageId");
            List<Message> mine = st.messages(u, false);
            mine.addAll(st.messages(u, true));
            check(id.isEmpty() || mine.stream().anyMatch(m -> m.id.equals(id)), 404, "消息不存在");
            mine.stream().filter(m -> id.isEmpty() || m.id.equals(id)).forEach(m -> u.seen.add(m.id));
            return Reply.ok(unread(st, u, false) + unread(st, u, true));
        });
        s.user("my/home", (f, u) -> Reply.ok(obj("messageCount", unread(st, u, false) + unread(st, u, true),
                "systemUnread", unread(st, u, false), "interactUnread", unread(st, u, true), "followCount", u.follows.size(),
                "score", u.score, "todaySign", st.info(u).todaySign)));
    }

    private static Store.Reply reply(Store st, String id) {
        Store.Reply r = st.replies.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        check(r != null, 404, "回复不存在");
        return r;
    }

    private static String content(Map<String, String> f) {
        String content = need(f, "content", "请输入内容");
        check(content.length() <= 500, 400, "内容不能超过500字");
        return content;
    }

    private static boolean isLike(Map<String, String> f) {
        String like = need(f, "isLike", "缺少参数：isLike");
        check(like.matches("true|false|1|0"), 400, "参数错误：isLike");
        return like.equals("true") || like.equals("1");
    }

    private static int unread(Store st, User u, boolean interact) {
        return (int) st.messages(u, interact).stream().filter(m -> m.isRead == 0).count();
    }

    /** The app's MessageList: one page of messages and the unread count. */
    private static Reply messageList(Store st, User u, boolean interact, Map<String, String> f) {
        return Reply.ok(obj("list", page(st.messages(u, interact), f), "unread", unread(st, u, interact)));
    }
}
