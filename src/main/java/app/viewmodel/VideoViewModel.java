/*
 * Loads pages of the video feed through a VideoService repository. page and limit are passed on
 * unchanged, and the answer goes to onStringLoaded as received.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.VideoService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.PageTextApi;
import app.comic.api.TokenCallback;
import app.ui.base.BaseRepository;

/**
 * The video feed: loadPage(page, limit) → welfare/video/list, whose answer (the encoded list of video URLs) goes to
 * the view's onStringLoaded; a failed request tells onEmpty.
 */
public final class VideoViewModel extends BaseViewModel<TokenCallback, PageTextApi> {
    @Override
    public BaseRepository createState() {
        return new VideoService();
    }

    public void loadPage(int page, int limit) {
        // The error itself is dropped: any failure only tells the view onEmpty.
        Requests.send(this, repository.getVideoList(page, limit), e -> view.onEmpty(),
                bean -> view.onStringLoaded(bean));
    }
}
