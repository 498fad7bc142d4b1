package com.quadevik.comic.mvvm.model.bean.comment;

/**
 * An entry of a comic's comment list (comment/comment_list): a comment, opened as one by its row.
 */
public class CommentList extends Comment {
}
