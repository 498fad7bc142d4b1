/*
 * Holds one interaction message for the messages list. Only the read flag can change after
 * creation, through setRead; every other field is exposed through getters alone.
 */
package com.quadevik.comic.mvvm.model.bean.message;

/**
 * A reply or like message about the user's comments; a click opens the comment.
 */
public class InteractMessage {
    private String id;
    private String commentId;
    private String replyId;
    /** Picks the row's form: 2 and 3 show the image, 4 and 5 hide it, 5 reads as a reply to toName. */
    private int type;
    /** 1 = read. */
    private int isRead;
    /** The sender's level; above 1 shows a badge. */
    private int level;
    /** Time sent, in ms. */
    private long time;
    private String fromName;
    /** Sender's avatar URL. */
    private String fromAvatar;
    private String fromContent;
    private String toName;
    private String content;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare it with 1.
     */
    public int isRead() {
        return isRead;
    }

    public void setRead(int isRead) {
        this.isRead = isRead;
    }

    public int getLevel() {
        return level;
    }

    public long getTime() {
        return time;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromContent() {
        return fromContent;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }
}
