package com.quadevik.comic.mvvm.model.bean;

/**
 * The home popup's content (popup/get_content); no member is read yet.
 */
public class PopContentBean {
}
