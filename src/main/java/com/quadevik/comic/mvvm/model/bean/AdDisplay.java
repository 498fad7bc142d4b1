/*
 * Groups the per-slot ad switches; floatingAd is a boxed Integer and may be null, unlike the int
 * switches, which read 0 when never assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * Per-slot ad switches of the remote config (Config.adDisplay); 1 shows the slot.
 */
public class AdDisplay {
    /** 0 hides the home screen's floating button; otherwise the id of the ad it loads. */
    private Integer floatingAd;
    /** Native ad between the pages of a chapter. */
    private int ad945684964;
    /** Welfare task "1" (watch an ad). */
    private int ad946030584;
    /** Welfare task "4" (watch an ad). */
    private int ad945684945;

    /**
     * Returns the boxed value as is, so a caller comparing it with an int checks for null first to
     * avoid an unboxing NullPointerException.
     */
    public Integer getFloatingAd() {
        return floatingAd;
    }

    public int getAd945684964() {
        return ad945684964;
    }

    public int getAd946030584() {
        return ad946030584;
    }

    public int getAd945684945() {
        return ad945684945;
    }
}
