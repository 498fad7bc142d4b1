/*
 * Holds the sign-in streak, today's flag and the coin amounts. scoreList, currentScore and
 * nextScore are Strings, so callers parse them before any arithmetic.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * The daily sign-in state of the welfare page.
 */
public class SignIn {
    /** Days signed in a row. */
    private int days;
    /** 1 = signed in today. */
    private int todaySign;
    /** Coins of each day of the streak. */
    private List<String> scoreList;
    /** Coins of today's sign-in. */
    private String currentScore;
    /** Coins of tomorrow's sign-in. */
    private String nextScore;

    /**
     * Reads 0 when never assigned.
     */
    public int getDays() {
        return days;
    }

    public int getTodaySign() {
        return todaySign;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getNextScore() {
        return nextScore;
    }
}
