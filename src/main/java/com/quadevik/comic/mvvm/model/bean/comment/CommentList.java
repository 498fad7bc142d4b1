package com.quadevik.comic.mvvm.model.bean.comment;

/**
 * An entry of a comic's comment list (comment/comment_list); no member is read yet.
 */
public class CommentList {
}
