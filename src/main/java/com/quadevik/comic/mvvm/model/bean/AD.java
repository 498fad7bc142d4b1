/*
 * Holds one ad's icon URL, target comic id and address; the class has getters only, so nothing in
 * the shown code changes an AD once it is filled.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * An ad of the "ad" call: the home floating button and the shelf banner show its icon; a click hands it to the
 * banner click handler.
 */
public class AD {
    /** Icon URL. */
    private String icon;
    /** The comic the ad leads to, or the address it opens. */
    private String bookId;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getBookId() {
        return bookId;
    }

    public String getUrl() {
        return url;
    }
}
