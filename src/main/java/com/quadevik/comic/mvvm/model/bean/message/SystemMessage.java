/*
 * Holds one system notice for display. Apart from setRead, which marks the notice read locally,
 * its fields are only read.
 */
package com.quadevik.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * A notice from the app; a click opens its details.
 */
public class SystemMessage {
    private String id;
    private String title;
    private String content;
    /** Parts of content shown coloured. */
    private List<String> highlights;
    /** Image URL. */
    private String icon;
    /** Avatar URL. */
    private String avatar;
    /** Time sent, in ms. */
    private long time;
    /** 1 = read. */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public String getIcon() {
        return icon;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns the raw flag rather than a boolean, so callers compare it with 1.
     */
    public int isRead() {
        return isRead;
    }

    public void setRead(int isRead) {
        this.isRead = isRead;
    }
}
