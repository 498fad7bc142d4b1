/*
 * Describes one leaderboard tab. Only check changes after loading, so the selected tab can be
 * moved in place by flipping this flag on the tabs involved.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A leaderboard tab; its typeId asks for the tab's comics.
 */
public class LeaderboardBean {
    private int typeId;
    private String title;
    /** Title image URL. */
    private String titleImg;
    /** The selected tab. */
    private boolean check;

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
