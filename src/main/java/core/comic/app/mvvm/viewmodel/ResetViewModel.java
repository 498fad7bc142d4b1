package core.comic.app.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;

import java.util.List;

import app.api.HomeService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.base.core.mvvm.ResultCallback;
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
        return new HomeService();
    }

    @Override
    public void onReset() {
        Requests.send(currentContext(), repository.getLeaderboard(), new ResultCallback<Bean<List<LeaderboardBean>>>() {
            @Override
            public void onSuccess(Bean<List<LeaderboardBean>> bean) {
                if (view != null) {
                    view.onLeaderboard(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        });
    }

    @Override
    public void onTextChanged(String typeId) {
        Requests.send(currentContext(), repository.getBanners(typeId), new ResultCallback<Bean<List<BannerInfo>>>() {
            @Override
            public void onSuccess(Bean<List<BannerInfo>> bean) {
                if (view != null) {
                    view.onBanners(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        });
    }
}
