package com.quadevik.comic.mvvm.model.bean;

/**
 * An ad of the "ad" call: the home floating button and the shelf banner show its icon; a click hands it to the
 * banner click handler.
 */
public class AD {
    /** Icon URL. */
    private String icon;

    public String getIcon() {
        return icon;
    }
}
