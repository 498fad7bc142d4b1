/*
 * Pairs a HomeService with the free comics page. createState makes the page LiveData and, when a
 * lifecycle owner exists, routes each value set on it to the view's onPageLoaded. onPositionChange
 * requests one page and sets the reply on that LiveData.
 */
package app.comic.main.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.Page;

import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.HomeApi;
import app.comic.api.PageCallback;
import app.comic.api.PositionCallback;
import app.ui.base.BaseRepository;

/**
 * The free comics page's view model: onPositionChange(page, limit) loads a page of free comics (free/book); the
 * reply reaches the page while it is started.
 */
public final class ComicViewModel extends BaseViewModel<PageCallback, HomeApi> implements PositionCallback {

    public MutableLiveData<Bean<Page>> page;

    @Override
    public BaseRepository createState() {
        page = new MutableLiveData<>();
        // With no owner nothing observes the LiveData, so replies are stored but never reach the
        // view.
        if (owner != null) {
            page.observe(owner, bean -> {
                if (view != null) {
                    view.onPageLoaded(bean);
                }
            });
        }
        return new HomeService();
    }

    @Override
    public void onPositionChange(int page, int limit) {
        // The parameter page shadows the field, hence this.page for the LiveData. For example,
        // page 2 with limit 20 goes to getFreeBooks exactly as given.
        Requests.send(this, repository.getFreeBooks(page, limit), e -> view.onError(e), this.page::setValue);
    }
}
