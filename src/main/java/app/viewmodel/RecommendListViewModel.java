/*
 * Loads pages of one recommend row through a HomeService repository. The id, page and limit go to
 * getRecommendList unchanged. The page arrives at the view's onBannerListLoaded and failures at
 * view.onError.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.BannerCallback;
import app.comic.api.HomeApi;
import app.comic.api.PagedCallback;
import app.ui.base.BaseRepository;

/**
 * The recommend list's view model: onPagedLoad(id, page, limit) loads a page of a recommend row's comics
 * (home/recommend_list).
 */
public final class RecommendListViewModel extends BaseViewModel<BannerCallback, HomeApi> implements PagedCallback {

    @Override
    public BaseRepository createState() {
        return new HomeService();
    }

    @Override
    public void onPagedLoad(String id, int page, int limit) {
        // Nothing here keeps earlier pages or tracks the page number; the caller supplies both
        // each time.
        Requests.send(this, repository.getRecommendList(id, page, limit), e -> view.onError(e),
                bean -> view.onBannerListLoaded(bean));
    }
}
