/*
 * Callback receiving either a Throwable or a Bean wrapping a list of BannerInfo.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerCallback {

    void onError(Throwable throwable);

    void onBannerListLoaded(Bean<List<BannerInfo>> bannerInfos);
}
