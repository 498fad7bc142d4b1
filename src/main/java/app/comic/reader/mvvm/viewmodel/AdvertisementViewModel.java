/*
 * Uses an AdPopupService repository and sends each fetchAds request through Requests.send.
 * Failures go to the view's onError and replies go straight to onAds, with no LiveData in between.
 */
package app.comic.reader.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.AD;

import java.util.List;

import app.api.AdPopupService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.AdCallback;
import app.comic.api.PopupSource;
import app.ui.base.BaseRepository;

/**
 * The home page's floating ad: loadFloatingAd asks the server for the ads of its place (POST ad id) and hands them
 * to the page.
 */
public final class AdvertisementViewModel extends BaseViewModel<AdCallback, PopupSource> {

    @Override
    public BaseRepository createState() {
        return new AdPopupService();
    }

    public void loadFloatingAd(String id) {
        // Because the reply is handed over directly, delivery does not depend on a lifecycle owner
        // being present.
        Requests.send(this, repository.fetchAds(id), e -> view.onError(e), bean -> view.onAds(bean));
    }
}
