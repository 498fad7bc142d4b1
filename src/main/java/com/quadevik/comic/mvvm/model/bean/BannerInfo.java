/*
 * Carries one comic card's display data; only position can change after the card is filled,
 * through setPosition, while every other field is read-only.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * A comic card of the banners, recommend rows, leaderboards and search suggestions; a click hands it to the banner
 * click handler.
 */
public class BannerInfo {
    /** Id of the comic the card opens. */
    private String bookId;
    private String title;
    private String desc;
    /** Cover URL. */
    private String thumb;
    /** Tag texts. */
    private List<String> categories;
    /** 0 hides the "new" mark. */
    private int is_new;
    /**
     * Read through isShowVipIc(); false when never assigned.
     */
    private boolean isShowVipIc;
    /** The list the card belongs to (3 = hot searches, 6 = search suggestions). */
    private int plat;
    /** Rank in its list, set by the rank row; 0..2 show a medal. */
    private int position;

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare it with 0 themselves.
     */
    public int is_new() {
        return is_new;
    }

    public boolean isShowVipIc() {
        return isShowVipIc;
    }

    public int getPlat() {
        return plat;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Overwrites the rank, so a card placed in another list keeps the last rank written until it
     * is set again.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
