package com.quadevik.comic.mvvm.model.bean;

/**
 * A loaded ad of the ad SDK (adObject) as the screens pass it around.
 */
public class AdGroup<T> {
    public T adObject;
}
