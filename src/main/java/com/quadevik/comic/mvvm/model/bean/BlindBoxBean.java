/*
 * Holds one drawn note's text with its writer's age, city and WeChat id, all read-only; age reads
 * 0 when never assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A note drawn from the blind box (blind_box/find).
 */
public class BlindBoxBean {
    private int age;
    private String city;
    private String content;
    /** WeChat id of the note's writer. */
    private String wx_id;

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getWx_id() {
        return wx_id;
    }
}
