/*
 * Shares one static DaoSession across the app; it stays null until assigned, and nothing here
 * closes it.
 */
package core.app.main.data.db;

import com.quadevik.comic.mvvm.model.bean.dto.DaoSession;

/**
 * Holds the one greenDAO session of the app; App opens it at start-up, every reader takes it from here.
 */
public final class DbHolder {
    public static DaoSession daoSession;

    private DbHolder() {
    }
}
