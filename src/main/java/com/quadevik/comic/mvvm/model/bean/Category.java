/*
 * Pairs a category id with its display name; both are read-only, and id reads 0 when never
 * assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A comic category of the category filter.
 */
public class Category {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
