/*
 * Extends Comment with its replies, so every Comment getter and setter works on a list entry too.
 */
package com.quadevik.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * An entry of a comic's comment list (comment/comment_list): a comment, opened as one by its row, with its replies.
 */
public class CommentList extends Comment {
    private List<Reply> replies;

    public List<Reply> getReplies() {
        return replies;
    }
}
