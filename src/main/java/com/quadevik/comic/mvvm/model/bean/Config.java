/*
 * Gathers the remote config values: the joint-member switch, ad switches, newest version and a few
 * offer settings. The boxed Integer fields may be null, so callers unbox them only after a null
 * check; the int and boolean fields read 0 and false when never assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The app's remote config (about/config_v3), cached by the launcher and read through AppConfig.
 */
public class Config {
    /** "1" shows the joint-member tab, icons and privilege dialog. */
    private String coMember;
    /** 1 = ads on. */
    private int adStatus;
    private AdDisplay adDisplay;
    private Version version;
    /** Whether the analytics SDK is initialised at start-up. */
    private boolean initYM;
    /** Seconds the weekly VIP card offer lasts after it first shows. */
    private Integer viPWeeksCardStartTime;
    /** 1 = the launcher shortcut offers the limited-time VIP. */
    private Integer quickLimitTimeVip;

    /**
     * Returns a String, so "1" is matched as text, not as a number.
     */
    public String getCoMember() {
        return coMember;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public AdDisplay getAdDisplay() {
        return adDisplay;
    }

    public Version getVersion() {
        return version;
    }

    public boolean isInitYM() {
        return initYM;
    }

    public Integer getViPWeeksCardStartTime() {
        return viPWeeksCardStartTime;
    }

    public Integer getQuickLimitTimeVip() {
        return quickLimitTimeVip;
    }
}
