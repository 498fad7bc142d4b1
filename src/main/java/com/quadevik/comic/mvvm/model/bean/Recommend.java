/*
 * Describes one recommend row: header data chosen by titleType, a styleType that selects its
 * layout, an A/B group to report and its list of BannerInfo cards.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * A recommend row of the home tabs: its header and its comic cards.
 */
public class Recommend {
    private String id;
    private String title;
    /** Title image URL, shown when titleType is 1. */
    private String titleImg;
    /** Header icon URL; "" shows none. */
    private String icon;
    /** 0 = text title, 1 = image title. */
    private int titleType;
    /** Picks the row's layout. */
    private int styleType;
    /** A/B test group, reported when the row shows. */
    private String abTest;
    /**
     * The row's cards; getList returns this list itself, so changing it changes the row.
     */
    private List<BannerInfo> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getIcon() {
        return icon;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getAbTest() {
        return abTest;
    }

    public List<BannerInfo> getList() {
        return list;
    }
}
