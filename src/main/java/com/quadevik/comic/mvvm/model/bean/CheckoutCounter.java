/*
 * Holds one payment channel's type, display name and icon URL, all read-only; type is a String, so
 * the "7" check compares text.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A payment channel of the checkout (order/desk).
 */
public class CheckoutCounter {
    /** The channel's pay type; "7" shows the reduction icon. */
    private String type;
    private String name;
    /** Icon URL. */
    private String icon;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
