/*
 * Serves two kinds of view with one HomeService repository. Category screens get categories and
 * filtered pages, and ad views get the ads of one place from a separate AdPopupService. Each
 * answer is stored in its own data object, and the observers added in createState cast the view to
 * the interface that owns the matching method. Failures from all three requests go through failed,
 * which picks the error method by the view's type.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.Page;

import java.util.List;

import app.api.AdPopupService;
import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.AdCallback;
import app.comic.api.CategoryCallback;
import app.comic.api.FilterCallback;
import app.comic.api.HomeApi;
import app.comic.api.UrlCallback;
import app.ui.base.BaseRepository;

/**
 * The category page's view model: onRefresh loads the categories (comic/category), onFilterLoaded a page of comics
 * for the filters in the form's order (comic/category_detail id, free, status, hot, page, limit); each reply
 * reaches the page while it is started. The shelf uses it for the ads of one place (onUrlReceived: ad {id}; the
 * shelf's is "15"), which reach an AdCallback view.
 */
public final class ComicViewModel extends BaseViewModel<Object, HomeApi> implements FilterCallback, UrlCallback {

    public MutableLiveData<Bean<List<Category>>> categories;
    public MutableLiveData<Bean<Page>> page;
    public MutableLiveData<Bean<List<AD>>> ads;

    @Override
    public BaseRepository createState() {
        categories = new MutableLiveData<>();
        page = new MutableLiveData<>();
        ads = new MutableLiveData<>();
        if (owner != null) {
            // These casts are not checked, so categories and page may only be filled for a
            // CategoryCallback view, and ads only for an AdCallback view.
            categories.observe(owner, bean -> {
                if (view != null) {
                    ((CategoryCallback) view).onCategoriesLoaded(bean);
                }
            });
            page.observe(owner, bean -> {
                if (view != null) {
                    ((CategoryCallback) view).onCategoryPageLoaded(bean);
                }
            });
            ads.observe(owner, bean -> {
                if (view != null) {
                    ((AdCallback) view).onAds(bean);
                }
            });
        }
        return new HomeService();
    }

    @Override
    public void onFilterLoaded(int id, int free, int status, int hot, int page, int limit) {
        // The page parameter hides the page field, so the answer is stored through this.page.
        Requests.send(this, repository.getCategoryDetail(id, free, status, hot, page, limit), this::failed,
                this.page::setValue);
    }

    @Override
    public void onUrlReceived(String url) {
        // A new AdPopupService is made on each call; ads never go through the repository from
        // createState.
        Requests.send(this, new AdPopupService().fetchAds(url), this::failed, ads::setValue);
    }

    @Override
    public void onRefresh() {
        Requests.send(this, repository.getCategories(), this::failed, categories::setValue);
    }

    private void failed(Throwable e) {
        // A view that implements both interfaces gets errors through CategoryCallback. A view that
        // implements neither, or a null view, gets no error at all.
        if (view instanceof CategoryCallback) {
            ((CategoryCallback) view).onError(e);
        } else if (view instanceof AdCallback) {
            ((AdCallback) view).onError(e);
        }
    }
}
