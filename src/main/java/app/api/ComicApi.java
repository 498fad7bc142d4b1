/*
 * Retrofit endpoint contract for comic detail, likes, search, chapter reading and buying, ad
 * unlocks, downloads and search recommendations. Retrofit builds the implementation, and each call
 * returns a cold Observable, so the POST goes out only when someone subscribes and again on each
 * new subscription. Every response comes wrapped in Bean, with the payload type given per method.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface ComicApi {
    @FormUrlEncoded
    @POST("comic/detail")
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String workId);

    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    @FormUrlEncoded
    @POST("search")
    Observable<Bean<Page>> searchComics(@Field("value") String query, @Field("page") int page, @Field("limit") int limit);

    /**
     * The chapter body and the chapter list below both come back as a raw String inside Bean;
     * callers parse it themselves.
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    Observable<Bean<String>> getChapterContent(@Field("work_id") String workId, @Field("chapter_id") String chapterId);

    @FormUrlEncoded
    @POST("comic/chapter_buy")
    Observable<Bean<Object>> buyChapter(@Field("work_id") String workId, @Field("chapter_id") String chapterId);

    /**
     * The int type is sent as its decimal text, as are all int fields here.
     */
    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    Observable<Bean<Integer>> unlockChapterByAd(@Field("chapter_id") String chapterId, @Field("type") int type);

    @FormUrlEncoded
    @POST("my/download_handle")
    Observable<Bean<ComicDownloadBean>> getComicDownloads(@Field("type") int type);

    @FormUrlEncoded
    @POST("search_recommend")
    Observable<Bean<List<BannerInfo>>> getSearchRecommend(@Field("plat") String plat);

    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    Observable<Bean<String>> getChapterList(@Field("work_id") String workId);
}
