/*
 * Callback with one error handler and two separate data handlers, one for a Bean-wrapped
 * BannerInfo list and one for a Bean-wrapped Page.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerPageCallback {

    void onBannersFetched(Bean<List<BannerInfo>> bannerInfo);

    void onError(Throwable throwable);

    void onPageFetched(Bean<Page> page);
}
