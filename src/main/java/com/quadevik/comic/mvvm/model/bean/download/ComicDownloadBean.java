package com.quadevik.comic.mvvm.model.bean.download;

/**
 * The chapters of a comic the user may download (my/download_handle); no member is read yet.
 */
public class ComicDownloadBean {
}
