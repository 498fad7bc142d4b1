package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 分页接口 */
public interface PageApi {
    /**
     * Fetches one page of the followed comics by page number and size.
     */
    Observable<Bean<Page>> getMyComics(
            int page,
            int size
    );
    /**
     * Each call takes a single string and returns a single string.
     */
    Observable<Bean<String>> followComic(String workId);
    Observable<Bean<String>> batchUnfollowComics(String workIds);
    Observable<Bean<String>> unfollowComic(String workId);
}
