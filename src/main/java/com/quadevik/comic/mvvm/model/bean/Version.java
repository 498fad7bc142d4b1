/*
 * Carries the server's newest version code as a read-only int that reads 0 when never assigned.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The newest app version the server knows of (Config.version).
 */
public class Version {
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
