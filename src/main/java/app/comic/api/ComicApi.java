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
     * Returns the liked comics with no paging.
     */
    Observable<Bean<List<Comic>>> getLikedComics();



    /**
     * Resolves a string for a single chapter of a comic.
     */
    Observable<Bean<String>> getChapterContent(
            String id,
            String chapter
    );
    Observable<Bean<String>> getChapterList(String id);
    Observable<Bean<Comic>> getComic(String id);
    /**
     * Unlocks a chapter after a reward ad, the type saying how.
     */
    Observable<Bean<Integer>> unlockChapterByAd(
            String chapterId,
            int type
    );

    /**
     * Fetches one page of search results by page number and size.
     */
    Observable<Bean<Page>> searchComics(
            String keyword,
            int page,
            int size
    );
    /**
     * The download info takes an int id, while the other calls take String ids.
     */
    Observable<Bean<ComicDownloadBean>> getDownloadInfo(int id);
    /**
     * The platform is given as a string here.
     */
    Observable<Bean<List<BannerInfo>>> getSearchRecommend(String plat);
}
