package com.quadevik.comic.mvvm.model.bean.comment;

/**
 * One page of a comment's replies (comment/replies_list); no member is read yet.
 */
public class ReplyList {
}
