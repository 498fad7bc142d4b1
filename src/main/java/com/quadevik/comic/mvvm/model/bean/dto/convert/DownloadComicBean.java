/*
 * Holds one chapter of the download queue. DownloadComicConverter turns a whole list of these into
 * one JSON text and back with Gson, so the field names double as the JSON keys, and renaming a
 * field breaks reading text that was already stored.
 */
package com.quadevik.comic.mvvm.model.bean.dto.convert;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;

import java.util.List;

/**
 * One queued chapter of a comic in the download queue; status 1..5 picks the download icon (5 = done).
 */
public class DownloadComicBean {
    /** The comic of the chapter (the offline reader's way back to its details). */
    private String work_id;
    private String chapter_id;
    private String title;
    /**
     * Declared as Integer, so it is null when the stored JSON has no status key.
     */
    private Integer status;
    /** The chapter's pages, for the offline reader. */
    private List<ChapterDetails.Content> content;

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<ChapterDetails.Content> getContent() {
        return content;
    }

    public void setContent(List<ChapterDetails.Content> content) {
        this.content = content;
    }
}
