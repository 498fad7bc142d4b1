/*
 * Carries the mine page's counters; only the unread message count is read.
 */
package com.quadevik.comic.mvvm.model.bean.message;

/**
 * The mine page's counters (my/home).
 */
public class MyInfo {
    /** Unread messages. */
    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }
}
