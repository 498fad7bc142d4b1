/*
 * Holds one redemption code and its redeemed flag, both read-only once filled.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A joint member's redemption code.
 */
public class JointMemberBean {
    private String conversion_code;
    /** 0 = not redeemed, 1 = redeemed. */
    private int status;

    public String getConversion_code() {
        return conversion_code;
    }

    public int getStatus() {
        return status;
    }
}
