/*
 * Describes one chapter row of a comic's chapter list, with its lock state, price and per-user
 * flags. Only is_buy and is_read can change after loading, so a row can be marked bought or read
 * in place.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A chapter of a comic's chapter list.
 */
public class ChapterList {
    private String chapter_id;
    /** Id of the comic. */
    private String work_id;
    private String title;
    private String thumb;
    /** 1 = locked (login, coins or VIP). */
    private int status;
    /** Coins the chapter costs. */
    private int price;
    /** 1 = bought or unlocked. */
    private int is_buy;
    /** 1 = newest chapter. */
    private int is_new;
    /** 1 = read. */
    private int is_read;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getWork_id() {
        return work_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }

    public int is_buy() {
        return is_buy;
    }

    /**
     * Sets the bought flag in place; 1 marks the chapter bought, matching what is_buy() returns.
     */
    public void set_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int is_new() {
        return is_new;
    }

    public int is_read() {
        return is_read;
    }

    public void set_read(int is_read) {
        this.is_read = is_read;
    }
}
