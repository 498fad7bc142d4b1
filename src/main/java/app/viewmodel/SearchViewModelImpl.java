/*
 * Runs search and search recommendations on a ComicService repository. Results go to
 * onPageFetched, recommendations go to onBannersFetched, and failures of either go to
 * view.onError.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Page;

import java.util.List;

import app.api.ComicService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.BannerPageCallback;
import app.comic.api.ComicApi;
import app.comic.api.PageLoadCallback;
import app.ui.base.BaseRepository;

/**
 * The search screen's view model: onPageLoad(keyword, page, limit) asks for a page of results (search),
 * onPageSelect(plat) for the recommendations of a place (search_recommend: none = hot words, "6" = guess you like).
 */
public final class SearchViewModelImpl extends BaseViewModel<BannerPageCallback, ComicApi> implements PageLoadCallback {

    @Override
    public BaseRepository createState() {
        return new ComicService();
    }

    @Override
    public void onPageLoad(String keyword, int page, int limit) {
        // The keyword is passed as given, with no trimming or empty check here, and page and limit
        // come from the caller.
        Requests.send(this, repository.searchComics(keyword, page, limit), e -> view.onError(e),
                bean -> view.onPageFetched(bean));
    }

    @Override
    public void onPageSelect(String plat) {
        // plat is passed on as given; which recommendations come back depends only on it.
        Requests.send(this, repository.getSearchRecommend(plat), e -> view.onError(e), bean -> view.onBannersFetched(bean));
    }
}
