/*
 * Wraps one page of messages of any type T together with the unread count. unread is an Integer
 * and is null when absent.
 */
package com.quadevik.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * One page of messages with the count of unread ones.
 */
public class MessageList<T> {
    private List<T> list;
    private Integer unread;

    public List<T> getList() {
        return list;
    }

    public Integer getUnread() {
        return unread;
    }
}
