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
    Observable<Bean<Page>> getPage(
            int page,
            int size
    );

    Observable<Bean<List<BannerInfo>>> getBanners(String position);
    /**
     * Takes an int position, unlike getBanners, and the interval may be null.
     */
    Observable<Bean<List<BannerInfo>>> getBannersByType(
            int position,
            Integer interval
    );
    /**
     * Recommendations use the same position and nullable interval as getBannersByType.
     */
    Observable<Bean<List<Recommend>>> getRecommends(
            int position,
            Integer interval
    );

    /**
     * The paged form of getBanners, using the same string position.
     */
    Observable<Bean<List<BannerInfo>>> getBannersPaged(
            String position,
            int page,
            int size
    );
    /**
     * Filtered paging by category, sort, status and start, as well as page and size.
     */
    Observable<Bean<Page>> getPageByFilter(
            int categoryId,
            int sort,
            int page,
            int size,
            int status,
            int start
    );
    Observable<Bean<List<LeaderboardBean>>> getLeaderboard();
}
