/*
 * Gives each session its own copy of the two DAO configs, each with an identity scope of the
 * requested type, and builds one DAO per config bound to this session. Both DAOs are registered by
 * entity class, so the base session's generic insert, load and delete calls find them. clear
 * empties only the identity caches and leaves the stored rows untouched.
 */
package com.quadevik.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAO session: hands out the DAOs of the reading-history and download-queue tables.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig comicDownloadQueueBeanDaoConfig;
    private final DaoConfig dtoComicHistoryDaoConfig;

    private final ComicDownloadQueueBeanDao comicDownloadQueueBeanDao;
    private final DtoComicHistoryDao dtoComicHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that each session keeps its own identity scope while the master's shared
        // config stays unchanged. initIdentityScope must run before the DAO is built from the
        // config.
        comicDownloadQueueBeanDaoConfig = daoConfigMap.get(ComicDownloadQueueBeanDao.class).clone();
        comicDownloadQueueBeanDaoConfig.initIdentityScope(type);

        dtoComicHistoryDaoConfig = daoConfigMap.get(DtoComicHistoryDao.class).clone();
        dtoComicHistoryDaoConfig.initIdentityScope(type);

        comicDownloadQueueBeanDao = new ComicDownloadQueueBeanDao(comicDownloadQueueBeanDaoConfig, this);
        dtoComicHistoryDao = new DtoComicHistoryDao(dtoComicHistoryDaoConfig, this);

        registerDao(ComicDownloadQueueBean.class, comicDownloadQueueBeanDao);
        registerDao(DtoComicHistory.class, dtoComicHistoryDao);
    }

    public void clear() {
        comicDownloadQueueBeanDaoConfig.clearIdentityScope();
        dtoComicHistoryDaoConfig.clearIdentityScope();
    }

    public ComicDownloadQueueBeanDao getComicDownloadQueueBeanDao() {
        return comicDownloadQueueBeanDao;
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return dtoComicHistoryDao;
    }
}
