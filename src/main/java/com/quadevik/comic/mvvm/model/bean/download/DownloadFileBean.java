/*
 * Names one chapter to download by comic id and chapter id; both fields are mutable and null until
 * set, so a sender fills both before handing it on.
 */
package com.quadevik.comic.mvvm.model.bean.download;

/**
 * A download command of the download service: the comic and the chapter.
 */
public class DownloadFileBean {
    private String comicId;
    private String chapterId;

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
