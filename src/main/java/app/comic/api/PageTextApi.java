package app.comic.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface PageTextApi {
    /**
     * Looks up text by page id and text id.
     */
    Observable<Bean<String>> getPageText(
            int pageId,
            int textId
    );
}
