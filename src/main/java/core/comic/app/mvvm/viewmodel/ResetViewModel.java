/*
 * A view model for the leaderboard screen that sends each request through Requests.send and routes
 * the result to the view. Failures go to view.onError and successes go to the matching view
 * callback.
 */
package core.comic.app.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;

import java.util.List;

import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.HomeApi;
import app.comic.api.HomeDataCallback;
import app.comic.api.ResetCallback2;
import app.ui.base.BaseRepository;

/**
 * The leaderboard's view model: onReset asks for the ranking types (home/ranking_type), onTextChanged(typeId) for
 * the comics of one ranking (home/ranking_list).
 */
public final class ResetViewModel extends BaseViewModel<HomeDataCallback, HomeApi> implements ResetCallback2 {

    @Override
    public BaseRepository createState() {
        // A new HomeService is built on each call. Both requests below go through `repository`,
        // which is typed to offer the ranking calls.
        return new HomeService();
    }

    @Override
    public void onReset() {
        // The reply carries no type id because it is the list of ranking types itself, so
        // onLeaderboard takes only the bean.
        Requests.send(this, repository.getRankingTypes(), e -> view.onError(e), bean -> view.onLeaderboard(bean));
    }

    @Override
    public void onTextChanged(String typeId) {
        // The lambda captures typeId and hands it back with the reply. This lets the view file a
        // late reply under the ranking that asked for it, not under whichever tab is selected when
        // it lands.
        Requests.send(this, repository.getRankingList(typeId), e -> view.onError(e), bean -> view.onBanners(typeId, bean));
    }
}
