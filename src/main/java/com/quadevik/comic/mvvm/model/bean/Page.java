/*
 * Wraps the comics of one list page; getList hands back the field itself, not a copy.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * One page of a comic list.
 */
public class Page {
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }
}
