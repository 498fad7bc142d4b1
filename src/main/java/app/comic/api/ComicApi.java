package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/** 漫画相关接口 */
public interface ComicApi {
    /**
     * Returns all comics with no paging.
     */
    Observable<Bean<List<Comic>>> getComics();



    /**
     * Resolves a string for a single chapter of a comic.
     */
    Observable<Bean<String>> getComicUrl(
            String id,
            String chapter
    );
    Observable<Bean<String>> getComicString(String id);
    Observable<Bean<Comic>> getComic(String id);
    /**
     * Counts entries for a comic, filtered by status.
     */
    Observable<Bean<Integer>> getComicCount(
            String id,
            int status
    );

    /**
     * Fetches one page of a comic's data by page number and size.
     */
    Observable<Bean<Page>> getComicPage(
            String id,
            int page,
            int size
    );
    /**
     * The download info takes an int id, while the other calls take String ids.
     */
    Observable<Bean<ComicDownloadBean>> getDownloadInfo(int id);
    /**
     * Banner positions are given as strings here.
     */
    Observable<Bean<List<BannerInfo>>> getBanners(String position);
}
