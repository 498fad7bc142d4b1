/*
 * Holds one comic's id, title, cover, description, tags and two flags. Only isLike can change
 * after loading, so a follow or unfollow can update the row in place.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * A comic of the lists (free, category, shelf, search) and of a comment's book card.
 */
public class Comic {
    private String id;
    private String title;
    /** Vertical cover URL. */
    private String vThumb;
    private String describe;
    /** Tag texts. */
    private List<String> categories;
    /** 0 hides the "update" mark. */
    private int isNew;
    /** 1 = followed by the user. */
    private int isLike;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getvThumb() {
        return vThumb;
    }

    public String getDescribe() {
        return describe;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int isNew() {
        return isNew;
    }

    public int isLike() {
        return isLike;
    }

    /**
     * Writes the follow flag as given, 1 for followed; no other field of a Comic changes.
     */
    public void setLike(int isLike) {
        this.isLike = isLike;
    }
}
