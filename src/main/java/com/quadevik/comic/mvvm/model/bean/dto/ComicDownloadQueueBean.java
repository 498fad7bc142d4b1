/*
 * Maps one queued comic to a greenDAO table row keyed by workId; its queued chapters become one
 * text column through DownloadComicConverter. The DAO builds entities through the four-argument
 * constructor or refills them through the setters, and the no-argument constructor lets one start
 * empty.
 */
package com.quadevik.comic.mvvm.model.bean.dto;

import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * One comic in the download queue, keyed by its work_id; its queued chapters are kept as one JSON column.
 */
@Entity
public class ComicDownloadQueueBean {
    /**
     * One row per comic: a second bean with the same workId maps to the same row.
     */
    @Id
    private String workId;
    private String comicTitle;
    private String thumb;
    /**
     * Stored as a String column; the converter turns the list into text on write and back into a
     * list on read.
     */
    @Convert(converter = DownloadComicConverter.class, columnType = String.class)
    private List<DownloadComicBean> downloadComics;

    public ComicDownloadQueueBean(String workId, String comicTitle, String thumb,
            List<DownloadComicBean> downloadComics) {
        this.workId = workId;
        this.comicTitle = comicTitle;
        this.thumb = thumb;
        this.downloadComics = downloadComics;
    }

    public ComicDownloadQueueBean() {
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getComicTitle() {
        return comicTitle;
    }

    public void setComicTitle(String comicTitle) {
        this.comicTitle = comicTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<DownloadComicBean> getDownloadComics() {
        return downloadComics;
    }

    public void setDownloadComics(List<DownloadComicBean> downloadComics) {
        this.downloadComics = downloadComics;
    }
}
