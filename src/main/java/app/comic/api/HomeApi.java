package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/** 首页相关接口 */
public interface HomeApi {
    /**
     * Returns all categories with no paging.
     */
    Observable<Bean<List<Category>>> getCategories();
    Observable<Bean<Page>> getFreeBooks(
            int page,
            int size
    );

    Observable<Bean<List<BannerInfo>>> getRankingList(String typeId);
    /**
     * Takes an int platform, and the variant may be null.
     */
    Observable<Bean<List<BannerInfo>>> getBanners(
            int plat,
            Integer abChange
    );
    /**
     * Recommendations use the same platform and nullable variant as getBanners.
     */
    Observable<Bean<List<Recommend>>> getRecommends(
            int plat,
            Integer abChange
    );

    /**
     * One recommend row's full list, paged, by the row's string id.
     */
    Observable<Bean<List<BannerInfo>>> getRecommendList(
            String id,
            int page,
            int size
    );
    /**
     * A category's comics filtered by free, status and hot, as well as page and size.
     */
    Observable<Bean<Page>> getCategoryDetail(
            int id,
            int free,
            int status,
            int hot,
            int page,
            int limit
    );
    Observable<Bean<List<LeaderboardBean>>> getRankingTypes();
}
