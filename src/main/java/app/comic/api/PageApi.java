package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 分页接口 */
public interface PageApi {
    /**
     * Fetches one page of data by page number and size.
     */
    Observable<Bean<Page>> getPage(
            int page,
            int size
    );
    /**
     * Each lookup takes a single string and returns a single string.
     */
    Observable<Bean<String>> getPageUrl(String url);
    Observable<Bean<String>> getPageImage(String icon);
    Observable<Bean<String>> getPageTitle(String title);
}
