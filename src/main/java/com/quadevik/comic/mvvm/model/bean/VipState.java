/*
 * Carries one boolean, whether the user holds a weekly VIP card; it reads false when never
 * assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The user's VIP kind as the reader's VIP offers ask it: a weekly-card member goes to the special
 * event page instead of the VIP page.
 */
public class VipState {
    private boolean weekVip;

    public boolean getWeekVip() {
        return weekVip;
    }
}
