/*
 * Converts the download queue's list of chapters to one JSON string for storage, and back again.
 * null stays null in both directions, so a NULL column reads as no list rather than as an empty
 * one.
 */
package com.quadevik.comic.mvvm.model.bean.dto.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores ComicDownloadQueueBean.downloadComics as one JSON text column.
 */
public class DownloadComicConverter implements PropertyConverter<List<DownloadComicBean>, String> {
    /**
     * Gson instances are thread-safe, so one static instance serves every conversion.
     */
    private static final Gson GSON = new Gson();

    @Override
    public List<DownloadComicBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so list items come back as
        // DownloadComicBean objects rather than as generic maps.
        return GSON.fromJson(databaseValue, new TypeToken<List<DownloadComicBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DownloadComicBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty);
    }
}
