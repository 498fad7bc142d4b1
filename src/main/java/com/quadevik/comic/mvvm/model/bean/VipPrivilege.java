/*
 * Pairs a privilege's text with a drawable resource id; both are final and set once in the
 * constructor, and icon is boxed, so it may be null.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A VIP privilege of the unlock panel's privilege pager: its text and icon (a drawable id).
 */
public class VipPrivilege {
    private final String title;
    private final Integer icon;

    public VipPrivilege(String title, Integer icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Integer getIcon() {
        return icon;
    }
}
