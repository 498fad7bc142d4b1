/*
 * Holds one comic comment: author data, the chapter it was written on, its text and the user's
 * like state. Only isLike and likeCount can change after loading, so a like or unlike can update
 * the shown row in place.
 */
package com.quadevik.comic.mvvm.model.bean.comment;

/**
 * A comment on a comic, with its author and the chapter it was written on.
 */
public class Comment {
    private String id;
    /** 1 = liked by the user. */
    private int isLike;
    private int likeCount;
    /** Author's avatar URL. */
    private String userAvatar;
    private String userName;
    /** The author's level; above 1 shows a badge. */
    private int level;
    /** Time written, in ms. */
    private long commentTime;
    private String chapterId;
    private String chapterTitle;
    private String content;

    public String getId() {
        return id;
    }

    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Nothing here ties the count to isLike, so a caller that flips the flag sets the count too,
     * e.g. 7 to 8 on a like.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Milliseconds, so it can go straight into Date or be compared with
     * System.currentTimeMillis().
     */
    public long getCommentTime() {
        return commentTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getContent() {
        return content;
    }
}
