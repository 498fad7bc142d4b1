/*
 * Pairs a generic ad object with its optional loading dialog through two public mutable fields;
 * the class holds no logic.
 */
package com.quadevik.comic.mvvm.model.bean;

import app.dialog.LoadingDialog;

/**
 * A loaded ad of the ad SDK (adObject) as the screens pass it around, with the loading popup shown
 * while it loads, if any (dialog).
 */
public class AdGroup<T> {
    public T adObject;
    public LoadingDialog dialog;
}
