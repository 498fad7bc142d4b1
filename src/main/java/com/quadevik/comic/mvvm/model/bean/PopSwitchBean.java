package com.quadevik.comic.mvvm.model.bean;

/**
 * Whether the home popup shows (popup/index); no member is read yet.
 */
public class PopSwitchBean {
}
