/*
 * Holds one row of DTO_COMIC_HISTORY, which DtoComicHistoryDao reads through the full constructor
 * or the setters and writes through the getters. A null id marks an object that has not been
 * inserted yet; after an insert the DAO stores the new row id into it. Every String may be null
 * and is then stored as SQL NULL. updateTime is a primitive and is always written.
 */
package com.quadevik.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One reading-history row: the comic and chapter last read, its cover, when, and by which uid ("" before login).
 */
@Entity
public class DtoComicHistory {
    /**
     * autoincrement maps to INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never hands out the id of
     * a deleted row again.
     */
    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private String comicId;
    private String name;
    private String chapterId;
    private String chapterName;
    private String cover;
    /**
     * Because this is a primitive, its column is NOT NULL, and a new object starts at 0.
     */
    private long updateTime;

    public DtoComicHistory(Long id, String uid, String comicId, String name, String chapterId,
            String chapterName, String cover, long updateTime) {
        this.id = id;
        this.uid = uid;
        this.comicId = comicId;
        this.name = name;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.cover = cover;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default: a null id (not inserted), null strings and an updateTime
     * of 0.
     */
    public DtoComicHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
