/*
 * Loads home-screen data such as categories, banners, rankings, recommendations and free books
 * through a Retrofit proxy of app.api.HomeApi created in the constructor. Each method forwards its
 * arguments unchanged and returns the proxy's Observable. Most listing calls are paged by page and
 * limit. getCategoryDetail also passes free, status and hot values as ints.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.comic.api.HomeApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class HomeService extends BaseRepository implements HomeApi {

    /**
     * Fully qualified because app.comic.api.HomeApi, the implemented interface, has the same
     * simple name.
     */
    public final app.api.HomeApi api;

    public HomeService() {
        Object create = BaseApplication.getRetrofit().create(app.api.HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.Home::class.java)");
        this.api = (app.api.HomeApi) create;
    }

    @Override
    public Observable<Bean<List<Category>>> getCategories() {
        return this.api.getCategories();
    }

    @Override
    public Observable<Bean<Page>> getFreeBooks(int page, int limit) {
        return this.api.getFreeBooks(page, limit);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getRankingList(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.api.getRankingList(id);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getBanners(int type, Integer id) {
        // id is a boxed Integer with no null check, so a null id is forwarded as-is.
        return this.api.getBanners(type, id);
    }

    @Override
    public Observable<Bean<List<Recommend>>> getRecommends(int page, Integer limit) {
        // limit is likewise a nullable Integer, while page is a primitive int.
        return this.api.getRecommends(page, limit);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getRecommendList(String id, int page, int limit) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.api.getRecommendList(id, page, limit);
    }

    @Override
    public Observable<Bean<List<LeaderboardBean>>> getRankingTypes() {
        return this.api.getRankingTypes();
    }

    @Override
    public Observable<Bean<Page>> getCategoryDetail(int id, int free, int status, int hot, int page, int limit) {

        // The six ints are passed positionally in the same order, so swapping any two would still
        // compile and go unnoticed.
        return this.api.getCategoryDetail(id, free, status, hot, page, limit);
    }
}
