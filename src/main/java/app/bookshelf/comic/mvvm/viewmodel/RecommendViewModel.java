/*
 * Each request goes through Requests, and its answer is put into banners or recommends. The
 * observers on those forward it to the view, and errors go straight to view.onError.
 */
package app.bookshelf.comic.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;

import java.util.List;

import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.BannerRecommendCallback;
import app.comic.api.HomeApi;
import app.comic.api.IntPairCallback;
import app.ui.base.BaseRepository;

/**
 * The home pages' view model: onCountChanged(plat, abChange) loads the banners (home/banner), onStatusChanged the
 * recommend rows (home/recommend) of the page; each reply reaches the page while it is started.
 */
public final class RecommendViewModel extends BaseViewModel<BannerRecommendCallback, HomeApi> implements IntPairCallback {

    public MutableLiveData<Bean<List<BannerInfo>>> banners;
    public MutableLiveData<Bean<List<Recommend>>> recommends;

    @Override
    public BaseRepository createState() {
        // The LiveData are made here, not at their declarations, so they exist as soon as
        // NoteViewModel calls createState. owner is already set at that point, which
        // observeResults needs.
        banners = new MutableLiveData<>();
        recommends = new MutableLiveData<>();
        observeResults();
        return new HomeService();
    }

    private void observeResults() {
        // Checking banners alone is enough because both LiveData are always observed together.
        // LiveData drops observers whose owner is destroyed, so after a new screen becomes owner
        // the next request registers again with it.
        if (owner != null && !banners.hasObservers()) {
            banners.observe(owner, bean -> {
                if (view != null) {
                    view.onBannersLoaded(bean);
                }
            });
            recommends.observe(owner, bean -> {
                if (view != null) {
                    view.onRecommendsLoaded(bean);
                }
            });
        }
    }

    @Override
    public void onCountChanged(int plat, Integer abChange) {
        observeResults();
        // setValue must run on the main thread, which holds because Requests observes the reply
        // there. The error lambda runs only while view is set, since Requests checks that first.
        Requests.send(this, repository.getBanners(plat, abChange), e -> view.onError(e), banners::setValue);
    }

    @Override
    public void onStatusChanged(int plat, Integer abChange) {
        observeResults();
        Requests.send(this, repository.getRecommends(plat, abChange), e -> view.onError(e), recommends::setValue);
    }
}
