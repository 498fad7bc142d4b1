/*
 * Holds one page of replies plus the overall total, which can be larger than the list on any one
 * page.
 */
package com.quadevik.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * One page of a comment's replies (comment/replies_list) and how many there are in all.
 */
public class ReplyList {
    private List<Reply> list;
    private int total;

    public List<Reply> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
