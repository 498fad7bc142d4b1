/*
 * Holds one reply with its sender, the user replied to, text, level, time and like state; only
 * likeCount and isLike can change after loading. commentId links it to its comment, while toId and
 * toName name the user it answers, which also covers replies to replies.
 */
package com.quadevik.comic.mvvm.model.bean.comment;

/**
 * A reply to a comment or to another reply.
 */
public class Reply {
    private String id;
    private String commentId;
    private String fromName;
    /** Sender's avatar URL. */
    private String fromAvatar;
    /** Id of the user replied to. */
    private String toId;
    private String toName;
    private String content;
    /** The sender's level; above 1 shows a badge. */
    private int level;
    /** Time written, in ms. */
    private long replyTime;
    private int likeCount;
    /** 1 = liked by the user. */
    private int isLike;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Milliseconds, the same unit as Comment.getCommentTime, so both sort on one time line.
     */
    public long getReplyTime() {
        return replyTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Not tied to isLike here, so both are set together when a like changes.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }
}
