/*
 * Pairs one Comment with the Comic it belongs to, reusing the Comic card shape of the lists.
 */
package com.quadevik.comic.mvvm.model.bean.comment;

import com.quadevik.comic.mvvm.model.bean.Comic;

/**
 * A comment with the comic it is about (comment/comment_detail).
 */
public class CommentDetails {
    private Comment comment;
    private Comic book;

    public Comment getComment() {
        return comment;
    }

    public Comic getBook() {
        return book;
    }
}
