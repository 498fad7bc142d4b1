/*
 * Callback with an error handler plus separate handlers for Bean-wrapped lists of BannerInfo and
 * of Recommend.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerRecommendCallback {

    void onError(Throwable throwable);

    void onBannersLoaded(Bean<List<BannerInfo>> bannerInfo);

    void onRecommendsLoaded(Bean<List<Recommend>> recommendList);
}
