package com.quadevik.comic.mvvm.model.bean.dto;

import static org.junit.Assert.assertEquals;

import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.app.main.data.db.DbOpenHelper;

/** The app's database opens as App opens it; the launcher's history query and trim, and a download-queue round trip. */
@RunWith(RobolectricTestRunner.class)
public class ComicHistoryDaoTest {
    @Test
    public void historyQueryTrimAndDownloadQueueRoundTrip() {
        DaoSession session = new DaoMaster(new DbOpenHelper(RuntimeEnvironment.getApplication(), "qhmh.db")
                .getWritableDatabase()).newSession();
        DtoComicHistoryDao history = session.getDtoComicHistoryDao();
        history.insert(new DtoComicHistory(null, "7", "11", "A", "1", "c1", "a.png", 100L));
        history.insert(new DtoComicHistory(null, "", "12", "B", "2", "c2", "b.png", 300L));
        history.insert(new DtoComicHistory(null, "8", "13", "C", "3", "c3", "c.png", 200L));

        List<DtoComicHistory> list = history.queryBuilder().whereOr(DtoComicHistoryDao.Properties.Uid.eq("7"),
                DtoComicHistoryDao.Properties.Uid.eq("")).orderDesc(DtoComicHistoryDao.Properties.UpdateTime).build().list();
        assertEquals(2, list.size());
        assertEquals("B", list.get(0).getName());
        assertEquals("c1", list.get(1).getChapterName());

        history.deleteByKeyInTx(Collections.singletonList(list.get(1).getId()));
        assertEquals(2, history.count());

        DownloadComicBean chapter = new DownloadComicBean();
        chapter.setChapter_id("5");
        chapter.setStatus(5);
        List<DownloadComicBean> chapters = new ArrayList<>();
        chapters.add(chapter);
        session.getComicDownloadQueueBeanDao().insert(new ComicDownloadQueueBean("11", "A", "a.png", chapters));
        session.clear();
        ComicDownloadQueueBean loaded = session.getComicDownloadQueueBeanDao().load("11");
        assertEquals("A", loaded.getComicTitle());
        assertEquals("5", loaded.getDownloadComics().get(0).getChapter_id());
        assertEquals(Integer.valueOf(5), loaded.getDownloadComics().get(0).getStatus());
    }
}
