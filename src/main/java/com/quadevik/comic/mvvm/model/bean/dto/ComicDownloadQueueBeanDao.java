/*
 * Maps ComicDownloadQueueBean to the COMIC_DOWNLOAD_QUEUE_BEAN table for greenDAO: it creates and
 * drops the table, binds an entity's fields to statement parameters on write and builds entities
 * from cursor columns on read. Column order is the same everywhere, WORK_ID, COMIC_TITLE, THUMB,
 * DOWNLOAD_COMICS, so Properties, createTable, bindValues and readEntity must change together. The
 * chapter list passes through one DownloadComicConverter held by the DAO. The key is the comic's
 * workId string, not a row id.
 */
package com.quadevik.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "COMIC_DOWNLOAD_QUEUE_BEAN", shaped as greenDAO's generator writes it.
 */
public class ComicDownloadQueueBeanDao extends AbstractDao<ComicDownloadQueueBean, String> {

    public static final String TABLENAME = "COMIC_DOWNLOAD_QUEUE_BEAN";

    /**
     * Properties of entity ComicDownloadQueueBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark WORK_ID as the primary key; the ordinals match the
         * column offsets readEntity adds to its offset.
         */
        public final static Property WorkId = new Property(0, String.class, "workId", true, "WORK_ID");
        public final static Property ComicTitle = new Property(1, String.class, "comicTitle", false, "COMIC_TITLE");
        public final static Property Thumb = new Property(2, String.class, "thumb", false, "THUMB");
        /**
         * Typed String because the list is stored as converter text, not as its Java type.
         */
        public final static Property DownloadComics = new Property(3, String.class, "downloadComics", false, "DOWNLOAD_COMICS");
    }

    /**
     * One converter instance serves every read and write of this DAO.
     */
    private final DownloadComicConverter downloadComicsConverter = new DownloadComicConverter();

    public ComicDownloadQueueBeanDao(DaoConfig config) {
        super(config);
    }

    public ComicDownloadQueueBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_DOWNLOAD_QUEUE_BEAN\" (" + //
                "\"WORK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: workId
                "\"COMIC_TITLE\" TEXT," + // 1: comicTitle
                "\"THUMB\" TEXT," + // 2: thumb
                "\"DOWNLOAD_COMICS\" TEXT);"); // 3: downloadComics
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_DOWNLOAD_QUEUE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicDownloadQueueBean entity) {
        // Clears earlier bindings first, so a null field leaves its parameter unbound, which
        // SQLite writes as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        String workId = entity.getWorkId();
        if (workId != null) {
            // Parameters count from 1, so column 0 binds at index 1.
            stmt.bindString(1, workId);
        }

        String comicTitle = entity.getComicTitle();
        if (comicTitle != null) {
            stmt.bindString(2, comicTitle);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }

        List<DownloadComicBean> downloadComics = entity.getDownloadComics();
        if (downloadComics != null) {
            // Only a non-null list is converted; a null list stores NULL and reads back as null.
            stmt.bindString(4, downloadComicsConverter.convertToDatabaseValue(downloadComics));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicDownloadQueueBean entity) {
        // Wraps the raw Android statement so both bind paths share one implementation.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column 0 past offset, the same WORK_ID column bindValues writes first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ComicDownloadQueueBean readEntity(Cursor cursor, int offset) {
        // Builds through the four-argument constructor in column order; a NULL DOWNLOAD_COMICS
        // column skips the converter and yields a null list, not an empty one.
        ComicDownloadQueueBean entity = new ComicDownloadQueueBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // workId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comicTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumb
            cursor.isNull(offset + 3) ? null : downloadComicsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // downloadComics
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicDownloadQueueBean entity, int offset) {
        // Fills an existing entity in place with the same column rules as the constructor path.
        entity.setWorkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComicTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadComics(cursor.isNull(offset + 3) ? null : downloadComicsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final String updateKeyAfterInsert(ComicDownloadQueueBean entity, long rowId) {
        // Returns the entity's own workId and ignores rowId, since the key is a string and not
        // SQLite's row id.
        return entity.getWorkId();
    }

    @Override
    public String getKey(ComicDownloadQueueBean entity) {
        if (entity != null) {
            return entity.getWorkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComicDownloadQueueBean entity) {
        // A bean whose workId is still null counts as having no key.
        return entity.getWorkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this entity by their key.
        return true;
    }
}
