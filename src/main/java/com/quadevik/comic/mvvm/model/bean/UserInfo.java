/*
 * Holds the signed-in user's account, profile, VIP and coin state, read through getters only.
 * equals2 compares two of these field by field, so a caller can tell whether a newly loaded user
 * differs in anything from the one it already holds.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.Objects;

/**
 * The signed-in user (login, touris/login, my/info); kept in AppConfig and as JSON in the prefs.
 */
public class UserInfo {
    private String id;
    private String access_token;
    private String mobile;
    /** The number shown as the user's ID. */
    private String idnumber;
    private String username;
    /** Avatar URL. */
    private String thumb;
    private String sign;
    /** VIP end time. */
    private String vipetime;
    /** "1" = joint member. */
    private String jointMember;
    /** VIP level; above 1 = VIP. */
    private int isvip;
    /** 1 = tourist account. */
    private int isTourist;
    /** 1 = privacy mode on. */
    private Integer privacyMode;
    /** 1 = signed in today. */
    private int todaySign;
    /** Coins. */
    private int score;
    /** 1 = locked chapters are bought when opened. */
    private int auto_buy;

    public String getId() {
        return id;
    }

    /**
     * The session token as received; it is part of equals2, so a new token alone makes two users
     * unequal.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getUsername() {
        return username;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSign() {
        return sign;
    }

    public String getVipetime() {
        return vipetime;
    }

    public String getJointMember() {
        return jointMember;
    }

    public int getIsvip() {
        return isvip;
    }

    public int isTourist() {
        return isTourist;
    }

    /**
     * May return null, so compare it with 1 through equals or after a null check to avoid unboxing
     * null.
     */
    public Integer getPrivacyMode() {
        return privacyMode;
    }

    public int getTodaySign() {
        return todaySign;
    }

    public int getScore() {
        return score;
    }

    public int getAuto_buy() {
        return auto_buy;
    }

    /**
     * Whether other holds the same user in the same state: every field equal.
     */
    public boolean equals2(UserInfo other) {
        // Returns false for null. Strings and the boxed privacyMode go through Objects.equals, so
        // two nulls count as equal, while the int fields compare with ==. For example, two users
        // differing only in score, 100 against 120, are not equal even with the same id and token.
        return other != null
                && Objects.equals(id, other.id)
                && Objects.equals(access_token, other.access_token)
                && Objects.equals(mobile, other.mobile)
                && Objects.equals(idnumber, other.idnumber)
                && Objects.equals(username, other.username)
                && Objects.equals(thumb, other.thumb)
                && Objects.equals(sign, other.sign)
                && Objects.equals(vipetime, other.vipetime)
                && Objects.equals(jointMember, other.jointMember)
                && isvip == other.isvip
                && isTourist == other.isTourist
                && Objects.equals(privacyMode, other.privacyMode)
                && todaySign == other.todaySign
                && score == other.score
                && auto_buy == other.auto_buy;
    }
}
