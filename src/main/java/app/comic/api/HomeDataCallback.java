/*
 * Home data callback: a Throwable on error, a BannerInfo list tagged with its typeId, and the
 * leaderboard list.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface HomeDataCallback {
    void onError(Throwable t);

    /** The comics of the ranking typeId, as requested. */
    void onBanners(String typeId, Bean<List<BannerInfo>> banners);

    /**
     * The LeaderboardBean list arrives with no key, unlike onBanners.
     */
    void onLeaderboard(Bean<List<LeaderboardBean>> leaderboard);
}
