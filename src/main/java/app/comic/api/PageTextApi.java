package app.comic.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface PageTextApi {
    /**
     * Fetches one page of the video list, as encoded text, by page number and size.
     */
    Observable<Bean<String>> getVideoList(
            int page,
            int limit
    );
}
