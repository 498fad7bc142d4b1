/*
 * Retrofit endpoints for home-screen data: categories, ranking types and lists, banners,
 * recommendations, a filtered category listing and free books. Each method returns a cold
 * Observable of a Bean-wrapped payload, with the form fields given as @Field parameters.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface HomeApi {
    /**
     * A body-less POST, since there are no fields.
     */
    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    @POST("home/ranking_type")
    Observable<Bean<List<LeaderboardBean>>> getRankingTypes();

    /**
     * abChange is a boxed Integer, so a caller may pass null, and Retrofit then leaves that field
     * out of the form.
     */
    @FormUrlEncoded
    @POST("home/banner")
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int plat, @Field("abChange") Integer abChange);

    @FormUrlEncoded
    @POST("home/recommend")
    Observable<Bean<List<Recommend>>> getRecommends(@Field("plat") int plat, @Field("abChange") Integer abChange);

    /**
     * Paging uses page and limit, with id sent as a string.
     */
    @FormUrlEncoded
    @POST("home/recommend_list")
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/ranking_list")
    Observable<Bean<List<BannerInfo>>> getRankingList(@Field("typeId") String typeId);

    /**
     * Six int fields make up one filtered, paged query; each is always sent, because primitives
     * can't be null.
     */
    @FormUrlEncoded
    @POST("comic/category_detail")
    Observable<Bean<Page>> getCategoryDetail(@Field("id") int id, @Field("free") int free, @Field("status") int status, @Field("hot") int hot, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("free/book")
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page, @Field("limit") int limit);
}
