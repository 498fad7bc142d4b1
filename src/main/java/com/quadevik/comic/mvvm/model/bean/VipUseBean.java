/*
 * Carries the user's VIP usage time as read-only display text.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * How long the user has been VIP (member/used), shown on the refund form.
 */
public class VipUseBean {
    private String vipUsedTime;

    public String getVipUsedTime() {
        return vipUsedTime;
    }
}
